/*
 * Checks that picking a year fills the table from the archive folders, and that a missing archives
 * folder gives null.
 */
package com.dorreria.controllers;

import com.dorreria.models.GrandToTalPeriod;
import com.dorreria.services.ClotureService;

import java.util.List;

import javafx.scene.control.TableView;
import javafx.stage.Stage;
import org.apache.commons.io.FileUtils;
import org.junit.Test;

import static com.dorreria.FxSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ClosingsJobTest {

    @Test
    public void pickingAYearShowsItsClosings() throws Exception {
        writeArchives();
        Stage stage = startApp();
        pickYear(stage, "2019");
        TableView<GrandToTalPeriod> table = lookup(stage, "tableClotures");
        List<GrandToTalPeriod> rows = onFx(() -> List.copyOf(table.getItems()));
        assertEquals(2, rows.size());
        assertEquals("2019-03", rows.get(0).getPeriod_cloture());
        // 2019-03 sums total_ttc over both of its rows, 105.50 + 60.00 = 165.50, written with a
        // comma; its 5.5 % row gives 5.50 of VAT and its 20 % row gives 10.00.
        assertEquals("165,50 €", rows.get(0).getS_turnover());
        assertEquals("5,50 €", rows.get(0).getS_tva_5());
        assertEquals("10,00 €", rows.get(0).getS_tva_20());
        assertEquals("2019-06", rows.get(1).getPeriod_cloture());
        assertEquals("20,00 €", rows.get(1).getS_tva_10());

        // No folder starts with 2018, so listFiles returns an empty array and the table empties;
        // 2020-01 was already left out of 2019.
        pickYear(stage, "2018");
        assertTrue(onFx(() -> table.getItems().isEmpty()));
    }

    @Test
    public void missingArchivesGiveNoList() throws Exception {
        FileUtils.deleteDirectory(ARCHIVES);
        assertNull(new ClotureService().getCloturesByYear(2019));
    }
}
