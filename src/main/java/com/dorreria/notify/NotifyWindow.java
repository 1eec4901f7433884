package com.dorreria.notify;

import javafx.animation.PauseTransition;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Duration;

/**
 * A small undecorated window that shows a message and closes itself after the given time. It must
 * be made on the JavaFX application thread.
 */
public class NotifyWindow {

    /**
     * No reference is kept; only the pause transition closes the window.
     */
    public NotifyWindow(NotifyType type, String message, int durationMs, NPosition position) {
        Label label = new Label(message);
        label.setStyle("-fx-background-color: " + type.color + "; -fx-text-fill: white; -fx-padding: 20; -fx-font-size: 16;");
        Stage stage = new Stage(StageStyle.UNDECORATED);
        // The label is the scene's root, which is how FxSupport.noticeShown finds a notice.
        stage.setScene(new Scene(label));
        stage.setAlwaysOnTop(true);
        if (position == NPosition.CENTER) {
            stage.centerOnScreen();
        }
        stage.show();
        // The constructor returns at once, and the window closes itself after durationMs.
        PauseTransition delay = new PauseTransition(Duration.millis(durationMs));
        delay.setOnFinished(e -> stage.close());
        delay.play();
    }
}
