package com.dorreria;

import com.dorreria.archive_dorreria.MainApp;
import com.dorreria.dao.config.HibernateUtils;
import com.dorreria.dao.entities.PeopleInfo;
import com.dorreria.utils.ArchiveConstants;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.apache.commons.io.FileUtils;
import org.hibernate.Session;

import static org.junit.Assert.assertTrue;

/**
 * Starts the program as MainApp does, on the JavaFX thread, with user.home under the build output
 * (set by the pom), and writes the archives and users that the tests read.
 */
public class FxSupport {
    /**
     * Read once at class load, so user.home must already point under the build output.
     */
    public static final File ARCHIVES = new File(System.getProperty("user.home"), "dorreria-archives");

    static {
        // Starts the toolkit once per JVM; a second Platform.startup throws IllegalStateException.
        Platform.startup(() -> { });
        // Keeps the toolkit alive after the last window closes, since later tests open new ones.
        Platform.setImplicitExit(false);
    }

    /**
     * Waits at most 30 seconds. An exception thrown by work comes back wrapped in
     * ExecutionException.
     */
    public static <T> T onFx(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        Platform.runLater(task);
        return task.get(30, TimeUnit.SECONDS);
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 200 times every 50 ms, about 10 seconds. It then asserts once more, so a
        // timeout fails the test.
        for (int i = 0; i < 200 && !onFx(condition); i++) {
            Thread.sleep(50);
        }
        assertTrue(onFx(condition));
    }

    public static Stage startApp() throws Exception {
        // start is called on the JavaFX thread, as Application.launch would call it.
        return onFx(() -> {
            Stage stage = new Stage();
            new MainApp().start(stage);
            return stage;
        });
    }

    /** Picks the year in the combo box and waits until the table and Print are back in view. */
    public static void pickYear(Stage stage, String year) throws Exception {
        onFx(() -> { ((ComboBox<String>) lookup(stage, "list_years")).setValue(year); return null; });
        waitFor(() -> lookup(stage, "btn_print") != null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Node> T lookup(Stage stage, String id) {
        return (T) stage.getScene().lookup("#" + id);
    }

    public static boolean noticeShown(String message) {
        // Matches a notice by its root Label and exact text. It must run on the JavaFX thread, as
        // the tests do through onFx.
        return Window.getWindows().stream().anyMatch(w -> w.getScene().getRoot() instanceof Label
                && ((Label) w.getScene().getRoot()).getText().equals(message));
    }

    /** Two closings in 2019 and one in 2020, each with its tax summary. */
    public static void writeArchives() throws IOException {
        // Starts from an empty folder so closings written by other tests don't show up.
        FileUtils.deleteDirectory(ARCHIVES);
        // For 2019-03 this gives turnover 105.50 + 60.00 = 165.50, VAT 5.5 % of 5.50 and VAT 20 %
        // of 10.00.
        writeArchiveFile("2019-03", "taxe", "5.5,100.00,5.50,105.50\n20,50.00,10.00,60.00\n");
        writeArchiveFile("2019-06", "taxe", "10,200.00,20.00,220.00\n");
        writeArchiveFile("2020-01", "taxe", "20,100.00,20.00,120.00\n");
    }

    public static File writeArchiveFile(String period, String name, String rows) throws IOException {
        File folder = new File(ARCHIVES, period);
        FileUtils.writeStringToFile(new File(folder, ArchiveConstants.FILE_NAME.getFile_name(name)),
                "header\n" + rows, StandardCharsets.UTF_8);
        return folder;
    }

    /** An active user with password 4321 and a removed one with password 8765. */
    public static void writeUsers() {
        Session session = HibernateUtils.getSession();
        session.beginTransaction();
        // merge inserts or updates by id, so several tests can call writeUsers on the same
        // database.
        session.merge(new PeopleInfo("u1", "Alice", "4321", 0));
        session.merge(new PeopleInfo("u2", "Bob", "8765", 1));
        session.getTransaction().commit();
        session.close();
    }
}
