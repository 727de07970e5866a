/*
 * Builds an "x" button at pos[0], pos[1] whose background colour follows hover and press state.
 * Clicking it runs every supplied exit action.
 */
package animator.interfacewindow;

import javafx.scene.control.Button;

public class ClosableFactory {
  public static Button getFormattedCloseButton(Runnable[] rExits, int[] pos){
    // Close button
    Button closeButton = new Button("x");
    closeButton.setLayoutX(pos[0]);
    closeButton.setLayoutY(pos[1]);
    String baseCol = "#08537654;";
    String hovrCol = "#7b070776;";
    String clikCol = "#05c33b76;";
    // Press and release swap between the click colour and the base colour. Release restores the
    // base colour even while the pointer is still over the button.
    closeButton.setOnMousePressed(e -> {
      closeButton.setStyle("-fx-background-color: "+clikCol+"-fx-text-fill: white;-fx-background-radius: 4;-fx-padding: 4 8;");
    });
    closeButton.setOnMouseReleased(e -> {
      closeButton.setStyle("-fx-background-color: "+baseCol+"-fx-text-fill: white;-fx-background-radius: 4;-fx-padding: 4 8;");
    });
    closeButton.setOnMouseEntered(e -> {
      closeButton.setStyle("-fx-background-color: "+hovrCol+"-fx-text-fill: white;-fx-background-radius: 4;-fx-padding: 4 8;");
    });
    closeButton.setOnMouseExited(e -> {
      closeButton.setStyle("-fx-background-color: "+baseCol+"-fx-text-fill: white;-fx-background-radius: 4;-fx-padding: 4 8;");
    });
    // Gives the button its base look before any mouse event arrives; each colour string ends in a
    // semicolon so it joins the rest of the style.
    closeButton.setStyle("-fx-background-color: "+baseCol+"-fx-text-fill: white;-fx-background-radius: 4;-fx-padding: 4 8;");
    // The actions run in array order, and an empty array makes a click do nothing.
    closeButton.setOnMouseClicked(e->{for(Runnable r:rExits)r.run();});
    return closeButton;
  }
}
