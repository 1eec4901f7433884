/*
 * Checks that FileReader skips the header line and reads each kind of row from a closing's folder.
 */
package com.dorreria.files;

import java.io.File;

import org.junit.Test;

import static com.dorreria.FxSupport.writeArchiveFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FileReaderTest {

    @Test
    public void readsRowsUnderTheHeader() throws Exception {
        String ticketEndingInNulls = "7,2019-04-02,12.50" + ",x".repeat(13) + ",null,null,null";
        String shortTicket = "8,2019-04-02,3.00" + ",x".repeat(15);
        // The first ticket row has 19 columns, its last three "null", and the second has 18; only
        // one ticket is expected.
        File folder = writeArchiveFile("2019-04", "ticket", ticketEndingInNulls + "\n" + shortTicket + "\n");
        writeArchiveFile("2019-04", "taxe", "20,100.00,20.00,120.00\n5.5,null,,\n");
        FileReader reader = new FileReader();
        reader.setFile_archive(folder);

        assertEquals(1, reader.getTicket().size());
        assertEquals(2, reader.getTaxes().size());
        assertEquals(120.0, reader.getTaxes().get(0).getTotal_ttc(), 0);
        // The second tax row's empty VAT column counts as 0; no payments file exists, and an empty
        // list is expected.
        assertEquals(0.0, reader.getTaxes().get(1).getTva(), 0);
        assertTrue(reader.getPayments().isEmpty());
    }
}
