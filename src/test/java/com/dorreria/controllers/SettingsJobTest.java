/*
 * Checks that the settings form keeps a printer only after a valid code and a numeric port, and
 * then goes back to the main scene.
 */
package com.dorreria.controllers;

import com.dorreria.utils.Utils;

import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.Test;

import static com.dorreria.FxSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SettingsJobTest {

    @Test
    public void savesThePrinterBehindAPassword() throws Exception {
        writeUsers();
        Utils.printer = null;
        Stage stage = startApp();
        Scene main = stage.getScene();
        onFx(() -> { ((Button) lookup(stage, "btn_setting")).fire(); return null; });

        // 8765 belongs to a removed user, so it is refused even though it is a stored password.
        save(stage, "8765", "9100");
        assertTrue(onFx(() -> noticeShown("Mot de passe incorrect")));
        save(stage, Utils.generatorDailyCode(), "abc");
        assertTrue(onFx(() -> noticeShown("Le port doit être un nombre")));
        // Both failed saves returned before Utils.printer was set, so it stays null.
        assertNull(Utils.printer);

        save(stage, Utils.generatorDailyCode(), "9100");
        assertEquals(9100, Utils.printer.getPort());
        assertEquals("127.0.0.1", Utils.printer.getIp());
        // A successful save calls back(), which puts the main scene back on the stage.
        assertSame(main, stage.getScene());

        Utils.printer = null;
        onFx(() -> { ((Button) lookup(stage, "btn_setting")).fire(); return null; });
        save(stage, "4321", "9101");
        assertEquals(9101, Utils.printer.getPort());
    }

    /**
     * lookup searches the stage's current scene, so the settings view must be showing when this
     * runs.
     */
    private static void save(Stage stage, String password, String port) throws Exception {
        onFx(() -> {
            ((TextField) lookup(stage, "printer_ip")).setText("127.0.0.1");
            ((TextField) lookup(stage, "printer_port")).setText(port);
            ((TextField) lookup(stage, "password")).setText(password);
            ((Button) lookup(stage, "btn_save")).fire();
            return null;
        });
    }
}
