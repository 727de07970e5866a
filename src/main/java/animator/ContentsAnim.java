/*
 * Holds one looping frame animation: an image array plus an inner index that moves one frame
 * forward each time the caller's timestamp reaches the next scheduled update. Frames can come from
 * numbered PNG resources, from a caller's array, or be shared through copy() with a new start
 * frame. Callers pass AnimationTimer nanosecond times to updateIndex, then read getCurrentImage.
 */
package animator;

import java.util.Arrays;

import javafx.scene.image.Image;

public class ContentsAnim implements Cloneable {
  public Image[] imageArray;
  public final Index index;
  public final String fileBaseName, path;
  private int size;
  private class Index {
    private int current, arrLen;
    private long speed, nextUpdate; // in ns, same clock as AnimationTimer

    public Index(int arrLen, int start, long speed) {
      this.current = start;
      this.speed = speed;
      this.nextUpdate = 0;
      this.arrLen = arrLen;
    }
    /**
     * Advances at most one frame per call and wraps modulo the frame count. Because nextUpdate
     * starts at 0, the first call always advances. For example, a speed of 100000000 ns gives
     * about ten frames per second.
     */
    public void update(long now) {
      if (now >= this.nextUpdate) {
        this.current = (current + 1) % arrLen;
        this.nextUpdate = now + this.speed;
      }
    }
    public int getCurrentFrameIndex(){
      return current;
    }
  }
  public ContentsAnim(String fileBaseName, int size, int startingIndex, long animSpeed) {
    this.index = new Index(size, startingIndex, animSpeed);

    this.fileBaseName = fileBaseName;
    this.path = "/images";

    this.imageArray = new Image[size];
    this.size=size;
    String base = path;
    // With no base name the frames stay null, so the array constructor and copy() can supply their
    // own images.
    if(fileBaseName=="") return;
    if (!base.endsWith("/") && !base.endsWith("\\\\"))
      base += "/";

    for (int i = 0; i < size; i++) {
      // Files are numbered from 1: base name "rain" with size 3 loads /images/rain1.png through
      // /images/rain3.png.
      String p = base + fileBaseName + (i + 1) + ".png";
      this.imageArray[i] = new Image(this.getClass().getResourceAsStream(p));
    }
  }
  public ContentsAnim(Image[] ims,int size, int startingIndex, long animSpeed){
    this("",size,startingIndex,animSpeed);
    imageArray = Arrays.copyOf(ims, ims.length);
  }
  public void updateIndex(long now) {
    // A single frame, or none, never needs advancing, so the index is left untouched.
    if(this.size<=1) return;
    this.index.update(now);
  }
  public int getCurrentFrameIndex(){
    return this.index.getCurrentFrameIndex();
  }
  public Image getCurrentImage() {
    return this.imageArray[getCurrentFrameIndex()];
  }
  public ContentsAnim copy(int startFrame){
    ContentsAnim c = new ContentsAnim("",this.imageArray.length,startFrame,this.index.speed);
    // The copy shares this instance's image array rather than duplicating it, so a change to
    // either array shows in both.
    c.imageArray=this.imageArray;

    return c;
  }
}
