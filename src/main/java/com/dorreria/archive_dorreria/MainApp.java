/*
 * Starts the JavaFX window: the database layer is set up first, then the main FXML view is loaded
 * into a scene sized by Utils.getSize() and styled, and its controller gets the stage and scene
 * before the stage is shown.
 */
package com.dorreria.archive_dorreria;

import com.dorreria.controllers.Controller;
import com.dorreria.dao.config.HibernateUtils;
import com.dorreria.utils.Utils;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class MainApp extends Application {

    @Override
    public void start(Stage stage) throws Exception {
        HibernateUtils.init();
        FXMLLoader loader = new FXMLLoader(MainApp.class.getResource("/fxml/Scene.fxml"));
        Parent root = loader.load();
        Scene scene = new Scene(root, Utils.getSize().getWidth(), Utils.getSize().getHeight());
        scene.getStylesheets().add("/styles/Styles.css");
        // getController only returns the controller once load() has run, so this must stay below
        // it.
        Controller controller = loader.getController();
        controller.init(stage, scene);
        stage.setTitle("Archives des clôtures");
        stage.setScene(scene);
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
