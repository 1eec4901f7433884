/*
 * Main screen controller. Picking a year loads that year's period totals from ClotureService on a
 * background thread and shows them in a table with a print button. Selecting a row remembers that
 * period, and printCloture sends it to the configured printer. The settings screen is loaded once
 * and cached, and it gets this stage and scene back so it can return here. init must run after
 * FXML injection and before any user action, because it installs the handlers and column bindings
 * the rest of the class relies on.
 */
package com.dorreria.controllers;

import com.dorreria.archive_dorreria.MainApp;
import com.dorreria.format.Formats;
import com.dorreria.models.GrandToTalPeriod;
import com.dorreria.notify.NPosition;
import com.dorreria.notify.NotifyType;
import com.dorreria.notify.NotifyWindow;
import com.dorreria.printer.PrinterHelper;
import com.dorreria.services.ClotureService;
import com.dorreria.utils.Utils;

import java.util.List;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

public class Controller {
    @FXML
    ComboBox list_years;
    @FXML
    TableView tableClotures;
    @FXML
    TableColumn date_cloture;
    @FXML
    TableColumn total;
    @FXML
    TableColumn tva_5_5;
    @FXML
    TableColumn tva_10;
    @FXML
    TableColumn tva_20;
    @FXML
    GridPane main_pane;
    @FXML
    Label message;
    @FXML
    Button btn_print;
    @FXML
    Button btn_setting;
    @FXML
    Button btn_exit;

    /**
     * The stage and the main scene are kept so displaySetting can swap scenes and hand them to the
     * settings screen.
     */
    private Stage stage;
    private Scene scene;
    private ClotureService mClotureService;
    private List<GrandToTalPeriod> grandTotalPeriods;
    /**
     * Stays null until a row is selected, and printCloture does nothing while it is null.
     */
    private GrandToTalPeriod grandToTalPeriodSelected;
    private SettingController settingController;
    private Scene settingScene;


    /**
     * Uses the FXML-injected controls, so it must be called after loading the FXML. The cell value
     * factories look up properties or getters on GrandToTalPeriod by these exact names, such as
     * "s_turnover", so renaming one side breaks the binding silently.
     */
    public void init(Stage stage, Scene scene) {

        Image image_setting = new Image(getClass().getResourceAsStream("/images/setting.png"));
        btn_setting.setGraphic(new ImageView(image_setting));
        Image image_exit = new Image(getClass().getResourceAsStream("/images/exit.png"));
        btn_exit.setGraphic(new ImageView(image_exit));
        this.stage = stage;
        this.scene = scene;
        Formats.setCurrencyPattern(null);
        // The grid starts empty, so nothing shows until a year is chosen. The message, table and
        // button nodes stay referenced by the fields and are added back later.
        main_pane.getChildren().clear();
        date_cloture.setCellValueFactory(new PropertyValueFactory<GrandToTalPeriod, String>("period_cloture"));
        total.setCellValueFactory(new PropertyValueFactory<GrandToTalPeriod, String>("s_turnover"));
        tva_5_5.setCellValueFactory(new PropertyValueFactory<GrandToTalPeriod, String>("s_tva_5"));
        tva_10.setCellValueFactory(new PropertyValueFactory<GrandToTalPeriod, String>("s_tva_10"));
        tva_20.setCellValueFactory(new PropertyValueFactory<GrandToTalPeriod, String>("s_tva_20"));
        mClotureService = new ClotureService();
        // The years on offer are this fixed list.
        list_years.getItems().addAll("2018", "2019", "2020");

        list_years.setOnAction((e) -> {
            // While loading, the grid shows only the message label, in cell 0,0.
            main_pane.getChildren().clear();
            main_pane.add(message, 0, 0);
            // The service call runs off the JavaFX application thread, so a slow query does not
            // freeze the window. Each pick starts its own thread.
            Thread loadClotures = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The combo box holds strings, so "2019" is parsed to 2019 for the service.
                    int year_cloture = Integer.parseInt(list_years.getValue().toString());
                    List<GrandToTalPeriod> periods = mClotureService.getCloturesByYear(year_cloture);
                    // A null result leaves the loading message in place and the table unchanged.
                    if (periods != null) loadCLotures(periods, year_cloture);
                }
            });
            loadClotures.start();

        });

        tableClotures.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observableValue, Object o, Object t1) {
                // The index is -1 when the selection is cleared, as happens when a reload clears
                // the items. In that case the earlier selection is kept.
                if (tableClotures.getSelectionModel().getSelectedIndex() != -1){
                    // The selected item, not the row index: a click on a column header sorts
                    // the table's items but not grandTotalPeriods.
                    grandToTalPeriodSelected = (GrandToTalPeriod) tableClotures.getSelectionModel().getSelectedItem();
                }
            }
        });

    }

    /**
     * Runs the grid changes through Platform.runLater, since it is called from the loading thread
     * and JavaFX nodes may only change on the application thread. A year that is no longer the
     * one picked is dropped, so a slower earlier load cannot replace the table.
     */
    private void loadCLotures(List<GrandToTalPeriod> periods, int year_cloture) {
        Platform.runLater(() -> {
            if (!String.valueOf(year_cloture).equals(list_years.getValue())) return;
            grandTotalPeriods = periods;
            tableClotures.getItems().clear();
            // The table gets a fresh observable copy of the list, so sorting it leaves
            // grandTotalPeriods unchanged.
            ObservableList<GrandToTalPeriod> clotures = FXCollections.observableArrayList(grandTotalPeriods);
            tableClotures.setItems(clotures);
            // The message is removed, and the table (row 0) and print button (row 1) take its
            // place.
            main_pane.getChildren().clear();
            main_pane.add(tableClotures, 0, 0);
            main_pane.add(btn_print, 0, 1);
        });
    }

    /**
     * Prints only when a row has been chosen. Without Utils.printer set, it shows an error
     * notification instead of printing.
     */
    public void printCloture() {
        if (grandToTalPeriodSelected != null) {
            if (Utils.printer != null) {
                PrinterHelper printer = new PrinterHelper();
                printer.printCloture(grandToTalPeriodSelected);
            } else
                new NotifyWindow(NotifyType.ERROR_NOTIFICATION, "Merci d'introduire les information d'une imprimante", 1500, NPosition.CENTER);

        }

    }

    public void displaySetting() {
        try {
            // The first call loads setting.fxml, builds the scene at the size from Utils.getSize
            // and applies the stylesheet. Later calls reuse the cached scene and controller and
            // only switch the stage to it.
            if (settingScene == null || settingController == null) {
                FXMLLoader loader = new FXMLLoader(MainApp.class.getResource("/fxml/setting.fxml"));
                Parent rootNode = loader.load();
                settingScene = new Scene(rootNode, Utils.getSize().getWidth(), Utils.getSize().getHeight());
                settingScene.getStylesheets().add("/styles/Styles.css");
                settingController = loader.getController();
                // The stage and this scene are passed on, so the settings screen can
                // switch back to the main scene.
                settingController.init(stage, scene);
            }
            stage.setScene(settingScene);
            stage.show();
        } catch (Exception ex) {
            // The failure is printed and reported in a notification. If loader.load() throws,
            // settingScene stays null, so the next call tries again.
            ex.printStackTrace();
            new NotifyWindow(NotifyType.ERROR_NOTIFICATION, "Impossible d'ouvrir les paramètres", 1500, NPosition.CENTER);
        }
    }

    public void exit() {
        // Ends the whole process with status 0.
        System.exit(0);
    }


}
