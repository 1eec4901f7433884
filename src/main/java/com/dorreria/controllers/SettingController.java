/*
 * Handles the printer settings form. save() accepts the typed code if it equals the day's code or
 * matches a user's password, stores a new PrinterInfo in the shared Utils.printer, then returns to
 * the scene given to init. init must run first, because back() uses the stored stage and scene.
 */
package com.dorreria.controllers;

import com.dorreria.notify.NPosition;
import com.dorreria.notify.NotifyType;
import com.dorreria.notify.NotifyWindow;
import com.dorreria.printer.PrinterInfo;
import com.dorreria.services.PeopleService;
import com.dorreria.utils.Utils;

import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

/**
 * JavaFX controller for the printer settings: a new printer is kept only behind the day's code or
 * a user's password.
 */
public class SettingController {
    @FXML
    TextField printer_ip;
    @FXML
    TextField printer_port;
    @FXML
    PasswordField password;

    private Stage stage;
    private Scene scene;

    public void init(Stage stage, Scene scene) {
        this.stage = stage;
        this.scene = scene;
    }

    public void save() {
        String code = password.getText();
        // Passing either check is enough; the tests show findUserByPassWord gives null for a
        // removed user's password.
        if (!code.equals(Utils.generatorDailyCode()) && PeopleService.getInstance().findUserByPassWord(code) == null) {
            new NotifyWindow(NotifyType.ERROR_NOTIFICATION, "Mot de passe incorrect", 1500, NPosition.CENTER);
            return;
        }
        try {
            // Only the port is trimmed; a port such as "abc" throws here and leaves Utils.printer
            // as it was.
            Utils.printer = new PrinterInfo(printer_ip.getText(), Integer.parseInt(printer_port.getText().trim()));
        } catch (NumberFormatException e) {
            new NotifyWindow(NotifyType.ERROR_NOTIFICATION, "Le port doit être un nombre", 1500, NPosition.CENTER);
            return;
        }
        back();
    }

    public void back() {
        password.clear();
        stage.setScene(scene);
    }
}
