/*
 * Fills the history list with the shared Processor's observable list, so each new entry appears
 * without a refresh.
 */
package net.garnodor.calc.controller;

import javafx.fxml.FXML;
import javafx.scene.control.ListView;

import net.garnodor.calc.CalcApplication;

public class HistoryController implements Controller {
    @FXML
    private ListView<String> history;

    public void initialize() {
        history.setItems(CalcApplication.getProcessor().getHistory());
    }
}
