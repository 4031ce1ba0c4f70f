package net.garnodor.calc.drawer;

import javafx.scene.Parent;

public class AboutDrawer extends Drawer {
    /**
     * Passes the about FXML file name to the inherited draw.
     */
    public Parent draw() {
        return super.draw("about-view.fxml");
    }
}
