/*
 * Checks printing of the selected closing: a notice while no printer is set, the right row's text
 * after a sort, and a notice once the printer can't be reached.
 */
package com.dorreria.controllers;

import com.dorreria.printer.PrinterInfo;
import com.dorreria.utils.Utils;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.stage.Stage;
import org.junit.Test;

import static com.dorreria.FxSupport.*;
import static org.junit.Assert.assertTrue;

public class PrintJobTest {

    @Test
    public void printsTheSelectedClosingAfterASort() throws Exception {
        writeArchives();
        Utils.printer = null;
        Stage stage = startApp();
        pickYear(stage, "2019");
        TableView<?> table = lookup(stage, "tableClotures");
        Button print = lookup(stage, "btn_print");
        onFx(() -> {
            // as a click on the total's header, twice: the larger total comes first
            TableColumn column = table.getColumns().get(1);
            column.setSortType(TableColumn.SortType.DESCENDING);
            table.getSortOrder().setAll(column);
            // After the descending sort, row 0 is 2019-06 (220.00) and not 2019-03 (165.50), so
            // the printed text shows whether the print follows the sorted view.
            table.getSelectionModel().select(0);
            print.fire();
            return null;
        });
        assertTrue(onFx(() -> noticeShown("Merci d'introduire les information d'une imprimante")));

        // Port 0 lets the system pick a free port; the connection waits in the backlog, so fire()
        // can finish before accept() runs.
        try (ServerSocket printer = new ServerSocket(0)) {
            Utils.printer = new PrinterInfo("127.0.0.1", printer.getLocalPort());
            onFx(() -> { print.fire(); return null; });
            try (Socket received = printer.accept(); InputStream in = received.getInputStream()) {
                // readAllBytes returns once printCloture has closed its socket; 20,00 € is the 10
                // % VAT of 2019-06.
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(text, text.contains("2019-06") && text.contains("220,00 €") && text.contains("20,00 €"));
            }
        }
        // The server socket is closed by now, so connecting to the same port fails.
        onFx(() -> { print.fire(); return null; });
        assertTrue(onFx(() -> noticeShown("Impossible de joindre l'imprimante")));
    }
}
