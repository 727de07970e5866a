/*
 * Draws a list of ContentsAnim frames onto one fixed-size canvas, scaling each to fit, centring it
 * and stacking the images in list order. An AnimationManager advances the frame indexes on its own
 * timer while this class repaints on every pulse. Both hold the caller's list instance, so items
 * added to it are animated and drawn from the next pulse on.
 */
package animator.mainmenu;

import animator.ContentsAnim;

import java.util.ArrayList;

import javafx.animation.AnimationTimer;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

public class AnimationConveyor {
  private final Canvas canvas;
  public final AnimationManager manager;
  private final AnimationTimer timer;
  private GraphicsContext gc;
  private Font fontStyling;
  public static enum FontFormatLocal{
    Djuwara("font/Djuwara/Djuwara-1jgBe.ttf",12),
    Museno("font/Museno/Museno-3l4yp.ttf",16)
    ;
    private String url;
    private int size;
    FontFormatLocal(String url,int size){
      this.url=url;
      this.size=size;
    }
    public String getUrl(){
      return url;
    }
    public int getSize(){
      return size;
    }
  }
  FontFormatLocal font = FontFormatLocal.Museno;
  private boolean shouldDraw=true;

  public AnimationConveyor(ArrayList<ContentsAnim> items, double x,double y, int spriteW, int spriteH) {
    // The font URL is relative, so a leading slash turns it into an absolute classpath resource
    // path.
    fontStyling = Font.loadFont(getClass().getResourceAsStream("/"+font.getUrl()), font.getSize());
    this.canvas = new Canvas(spriteW, spriteH);
    this.canvas.setLayoutX(x);
    this.canvas.setLayoutY(y);

    // The manager keeps this same list reference rather than a copy.
    this.manager = new AnimationManager(items);// list pointer

    this.gc = this.canvas.getGraphicsContext2D();

    this.timer = new AnimationTimer() {
      @Override
      public void handle(long now) {
        AnimationConveyor.this.draw();
      }
    };
    timer.start();
    // Starts a second timer that also calls draw on each pulse.
    startAnimation();
  }

  public Canvas getCanvas() {
    return canvas;
  }

  private void startAnimation() {
    new AnimationTimer() {
      @Override
      public void handle(long now) {
        draw();
      }
    }.start();
  }

  public void setVisible(boolean visible){
    this.canvas.setVisible(visible);
  }
  public boolean isVisible(){
    return this.canvas.isVisible();
  }

  public void draw() {
    // Clearing happens before the visibility check, so a hidden conveyor leaves no stale frame on
    // the canvas.
    gc.clearRect(0, 0, canvas.getWidth(), canvas.getHeight());
    if (!canvas.isVisible()||!shouldDraw)
    return;

    ArrayList<ContentsAnim> list = manager.getDrawList();

    for (ContentsAnim h : list) {
      Image image = h.getCurrentImage();

      if (image == null)
      continue;

      // A uniform scale fits the whole image inside the canvas. For example, a 256x128 image on a
      // 128x128 canvas gives min(0.5, 1) = 0.5 and is drawn at 128x64 with y = 32.
      double scale = Math.min(canvas.getWidth() / image.getWidth(),
      canvas.getHeight() / image.getHeight());

      double w = image.getWidth() * scale;
      double h2 = image.getHeight() * scale;

      double x = (canvas.getWidth() - w) / 2.0;
      double y = (canvas.getHeight() - h2) / 2.0;

      gc.drawImage(image, x, y, w, h2);

    }
    gc.setFill(new Color(0,0,0,0.5));
    gc.setFont(fontStyling);
  }

  public void addToRoot(Pane root) {
    root.getChildren().add(this.canvas);
  }
}
