/*
 * Sends one closing's totals to the receipt printer as UTF-8 text lines, over a new connection for
 * each print; amounts come out as Formats writes them, e.g. 220,00 €.
 */
package com.dorreria.printer;

import com.dorreria.models.GrandToTalPeriod;
import com.dorreria.notify.NPosition;
import com.dorreria.notify.NotifyType;
import com.dorreria.notify.NotifyWindow;
import com.dorreria.utils.Utils;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Prints on the receipt printer of Utils.printer, which takes raw text lines over TCP.
 */
public class PrinterHelper {

    public void printCloture(GrandToTalPeriod cloture) {
        // Utils.printer must be set before this call. Closing the writer and socket at the end of
        // the block flushes the text and ends the stream.
        try (Socket socket = new Socket(Utils.printer.getIp(), Utils.printer.getPort());
             Writer writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8)) {
            writer.write("Clôture : " + cloture.getPeriod_cloture() + "\n"
                    + "Total TTC : " + cloture.getS_turnover() + "\n"
                    + "TVA 5,5 % : " + cloture.getS_tva_5() + "\n"
                    + "TVA 10 % : " + cloture.getS_tva_10() + "\n"
                    + "TVA 20 % : " + cloture.getS_tva_20() + "\n\n\n");
        } catch (IOException e) {
            // A refused connection or a failed write only shows a notice; nothing is retried.
            new NotifyWindow(NotifyType.ERROR_NOTIFICATION, "Impossible de joindre l'imprimante", 1500, NPosition.CENTER);
        }
    }
}
