/*
 * Plays a looping 39-frame bitmap animation as a live wallpaper. Each engine keeps three decoded
 * frames: a draw runnable paints the first slot, recycles it and advances curFrame, and a load
 * runnable running at twice the frame rate shifts the slots down and decodes the frame two ahead.
 * Frame rate and size mode come from the shared preferences, read at engine creation and on every
 * change, and setMatrixScaling turns the surface size into the matrix and scales that center the
 * frame. A drag draws a circle over the frame. Animation state lives on the service, so every
 * engine it creates shares it.
 */
package com.bratero.funnyjoker;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.appbucks.sdk.AppBucksAPI;
import com.zftg.wxgg108297.Airpush;

public class LWPService extends WallpaperService 
{

  
	/**
	 * LWPServiceSettings stores its preferences under this same name, so the engine's listener
	 * receives the changes made there.
	 */
	public static final String SHARED_PREFS_NAME = "samasettings";
	/**
	 * getNewFrame has cases 0 to 38, so curFrame wraps to 0 on reaching this count.
	 */
	private static int MAX_FRAMES = 39;
	private Airpush airpush;

	  public void onCreate() {
	    super.onCreate();
	  }

	  public void onDestroy() {
	    super.onDestroy();
	  }

	  /*
	   * Starts the ad SDKs and returns an instance
	   * of the wallpaper engine
	   * */
	  public Engine onCreateEngine() {
		// This runs on every engine creation, so the ad SDKs are started once per engine rather
		// than once per service.
		Airpush airpush = new Airpush(getApplicationContext(), null);
		airpush.startPushNotification(false);
		airpush.startIconAd();
		AppBucksAPI.initialize(this, 0L, "YOUR_APPBUCKS_API_KEY", false, null, null);

	    return new SamaEngine();
	  }
	  
	    // Animation Variables
		Bitmap currentFramePic;
	    /**
	     * Advanced once per drawn frame and reset to 0 once it reaches MAX_FRAMES.
	     */
	    int curFrame = 0;
	    /**
	     * Last surface size from onSurfaceChanged. Both are 0 until then, so an earlier
	     * setMatrixScaling call gives zero scales.
	     */
	    public float screenX , screenY;
	    /**
	     * processThought sets this around a refill. drawFrame re-posts the draw loop only while it
	     * is true, so the loop waits for the first refill.
	     */
	    public boolean BrainOk = false;
	    public int sizeRefit = 0;
	    /**
	     * Frames per second from preferences. The draw delay is 1000/fps_rate ms and the load
	     * delay is 1000/(fps_rate*2). For example, 8 gives 125 ms and 62 ms with integer division.
	     */
	    private int fps_rate = 8;
	    private String screenXstr = "dur";
	    private String screenYstr = "dee";
	    /**
	     * The scale mMatrix applies, kept so drawCurrentFrame can offset the scaled bitmap to the
	     * screen center.
	     */
	    public float scaleX = 1f;
	    public float scaleY = 1f;
	    /**
	     * Half the frame's width and height in bitmap pixels, set in onSurfaceChanged.
	     */
	    public float bitmapCenterX = 1f;
	    public float bitmapCenterY = 1f;

	  class SamaEngine  extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener
	  {

		    private final Handler mHandler = new Handler();

		    private final Paint mPaint = new Paint();
		    /**
		     * -1 means no active drag. Only ACTION_MOVE stores real coordinates.
		     */
		    private float mTouchX = -1;
		    private float mTouchY = -1;
		   
		  
		    private boolean mVisible;    
		    private float mCenterX;
		    private float mCenterY;
		    
		    // Three-frame buffer: current frame and the next two preloaded
		    
		    Matrix mMatrix = new Matrix();
		    private SharedPreferences mPrefs;
		    /**
		     * These are decoded during field initialisation, before the constructor body runs, as
		     * frames 0, 1 and 2. After each shift in processThought, the three slots hold frames
		     * curFrame, curFrame+1 and curFrame+2.
		     */
		    Bitmap frameSet00 = BitmapFactory.decodeResource(getResources(), R.drawable.n0000);
		    Bitmap frameSet01 = BitmapFactory.decodeResource(getResources(), R.drawable.n0001);
		    Bitmap frameSet02 = BitmapFactory.decodeResource(getResources(), R.drawable.n0002);
		    
		    SamaEngine() 
		    {
		    	// Set paint parameters
		        mPaint.setColor(Color.WHITE);
		        mPaint.setAntiAlias(true);
		        mPaint.setStrokeWidth(2);
		        mPaint.setStrokeCap(Paint.Cap.ROUND);
		        mPaint.setStyle(Paint.Style.STROKE);
		        
		        // start up LWP with the first frame pic
		        
		        currentFramePic = frameSet00; 
		        // reset the matrix
		        mMatrix.reset();
		        
		        // get the preferences
		        mPrefs = LWPService.this.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		        // Registers for later changes, then calls the listener once with a null key to
		        // apply the current values. screenX and screenY are still 0 at this point.
		        mPrefs.registerOnSharedPreferenceChangeListener(this);
		        onSharedPreferenceChanged(mPrefs, null);
		   	
		    }
		    
			public void onSharedPreferenceChanged(SharedPreferences prefs, String key) 
			{
				// Both values are stored as strings and parsed with Integer.parseInt, which throws
				// NumberFormatException on non-numeric text.
				String fps = prefs.getString("SamaFpsRate", "8");
				LWPService.this.fps_rate = Integer.parseInt(fps);
				
				String resizeOpt = prefs.getString("SamaSizeValue", "0");
				LWPService.this.sizeRefit = Integer.parseInt(resizeOpt);
				// Rebuilds the matrix from the last known surface size, so a new size mode takes
				// effect at once.
				setMatrixScaling( LWPService.this.screenX, LWPService.this.screenY);
				
			}
			
			public void onCreate(SurfaceHolder surfaceHolder) 
			{
				super.onCreate(surfaceHolder);
				// set touch events
				setTouchEventsEnabled(true);
		    }
		    
		    public void onDestroy() 
		    {
		        super.onDestroy();
		        // Stops both loops and drops the listener, so nothing posts work or reads
		        // preferences after the engine is gone.
		        mHandler.removeCallbacks(samaDraw);
		        mHandler.removeCallbacks(samaBrain);
		        mPrefs.unregisterOnSharedPreferenceChangeListener(this);
		    }
		    
		    public void onVisibilityChanged(boolean visible) 
		    {
		        mVisible = visible;
		        if (visible) 
		        {
		        	// Refills the slots if the last draw emptied frameSet00, then draws at once.
		        	// drawFrame restarts the draw loop if BrainOk is set.
		        	processThought();
		        	drawFrame();
		        } 
		        else 
		        {
		            // Only the draw loop is cancelled here. The next samaBrain run sees mVisible
		            // false and stops the load loop.
		            mHandler.removeCallbacks(samaDraw);
		        }
		       
		    }
		    
		    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) 
		    {
		    	super.onSurfaceChanged(holder, format, width, height);
			   
			    // Screen center, combined with bitmapCenterX/Y and the scales to center the frame.
			    mCenterX = width/2.0f;
			    mCenterY = height/2.0f;
			    // frameSet00 is null between a draw and the next processThought, so the slots are
			    // refilled before getWidth and setMatrixScaling read it.
			    try {
			    	processThought();
			    	bitmapCenterX = frameSet00.getWidth()/2.0f;
			    	bitmapCenterY = frameSet00.getHeight()/2.0f;
			    	// Stored so that later setMatrixScaling calls from the preference listener use
			    	// the current size.
			    	screenX = width;
			    	screenY = height;
			    	setMatrixScaling(width, height);
		    		drawFrame();
			    }catch (NullPointerException e) { e.printStackTrace();}
		   
		    }
		    
		    public void onSurfaceCreated(SurfaceHolder holder) 
		    {
		        super.onSurfaceCreated(holder);
			   
		    }
		    
		    public void onSurfaceDestroyed(SurfaceHolder holder) 
		    {
		        super.onSurfaceDestroyed(holder);
		        // Marks the engine hidden, so a drawFrame still running will not re-post itself.
		        mVisible = false;
		        mHandler.removeCallbacks(samaDraw);
		    }
		    
		    public void onOffsetsChanged(float xOffset, float yOffset,
		        float xOffsetStep, float yOffsetStep,
		        int xPixelOffset, int yPixelOffset) 
		    {
		    	// Each offset change triggers a refill check and an immediate draw. The offset
		    	// values themselves are not used.
		    	processThought();
		    	drawFrame();
		    }
		

			public void onTouchEvent(MotionEvent event) 
			{
			    // Only ACTION_MOVE keeps a point. DOWN, UP and every other action clear it, so the
			    // circle shows only while dragging.
			    if (event.getAction() == MotionEvent.ACTION_MOVE) 
			    {
			        mTouchX = event.getX();
			        mTouchY = event.getY();
			    } else 
			    {
			        mTouchX = -1;
			        mTouchY = -1;
			    }
			    super.onTouchEvent(event);
			}

		    void drawFrame() 
		    {
		        final SurfaceHolder holder = getSurfaceHolder();

		        Canvas c = null;
		        try {
		            c = holder.lockCanvas();
		            if (c != null) 
		            {
		                drawCurrentFrame(c);
		            }
		        } finally 
		        {
		            if (c != null) 
		            {
		            	// Placed in finally so the canvas is posted even if drawCurrentFrame throws.
		            	holder.unlockCanvasAndPost(c);
		            }
		        }
		        
		        // Removing first keeps at most one pending draw, even when drawFrame is also
		        // called directly from callbacks.
		        mHandler.removeCallbacks(samaDraw);
		        if (mVisible && BrainOk) 
		        {
		            mHandler.postDelayed(samaDraw, 1000 / fps_rate);
		        }
		    }
		    
		    private final Runnable samaDraw = new Runnable() 
		    {
		        public void run() 
		        {
		            drawFrame();
		        }
		    };
		    
		    private final Runnable samaBrain = new Runnable() 
		    {
		        public void run() 
		        {
		        	processThought();
		        	// While hidden this refill is the last; showing the engine starts the loads again
		        	if (!mVisible) mHandler.removeCallbacks(samaBrain);
		        }
		    };
		    
		    void drawCurrentFrame(Canvas canvas) 
		    {		    	
		    	canvas.save();
		    	// Moves the origin so the scaled bitmap is centered. For example, a screen center
		    	// of 540, a half width of 270 and a scale of 2 give an x offset of 540 - 540 = 0.
		    	canvas.translate((mCenterX-(bitmapCenterX * scaleX)), (mCenterY - (bitmapCenterY * scaleY)));
		    	canvas.drawColor(Color.BLACK);
		    	canvas.drawBitmap(frameSet00, mMatrix, null);
		    	// The counter advances after each draw, and the wrap keeps it within 0..38 to
		    	// match getNewFrame.
		    	++curFrame;
		    	if (curFrame>=MAX_FRAMES) curFrame = 0;
		    	canvas.restore();
		    	drawTouchPoint(canvas);
		    	// Release the drawn frame; processThought loads the next one
		    	frameSet00.recycle();
		    	// Null tells processThought that the slots must shift before the next draw.
		    	frameSet00 = null;
		        	
		    }
		    
		    void drawLines(Canvas c) 
		    {
		        
		    }
		    
		    void drawTouchPoint(Canvas c) 
		    {
		        // The -1 sentinel in either coordinate means there is no drag to show.
		        if (mTouchX >=0 && mTouchY >= 0) 
		        {
		            c.drawCircle(mTouchX, mTouchY, 80, mPaint);
		        }
		    }
		    
		    
		    public void processThought()
		    {
		    	// Picks the frame two ahead of curFrame. curFrame 10 loads 12, and 38 loads 40-39
		    	// = 1. At 37 neither branch changes it, so 39 reaches getNewFrame's default and
		    	// loads frame 0.
		    	int brainFrame = curFrame+2;
		    	// Nothing shifts while frameSet00 still holds an undrawn frame, so extra calls
		    	// only reschedule.
		    	if(frameSet00 == null)
		    	{
		    		BrainOk = false;
		    		if(curFrame < (MAX_FRAMES-2))
		    			brainFrame = curFrame+2;
		    		else if (curFrame > (MAX_FRAMES-2))
		    			brainFrame = (curFrame+2)-MAX_FRAMES;
		    		frameSet00 = frameSet01;
		    		frameSet01 = frameSet02;
		    		frameSet02 = getNewFrame(brainFrame);
		    		BrainOk = true;
		    	}
		    	// schedule the next frame load
		    	mHandler.removeCallbacks(samaBrain);
		    	// Re-posted on every call, so the load loop runs at twice the frame rate until
		    	// samaBrain ends it while hidden.
		    	mHandler.postDelayed(samaBrain, 1000/(fps_rate*2));
		    }
		    
		    public Bitmap getNewFrame(int frameNo)
		    {
		    	// Maps frame numbers 0 to 38 to their drawables and decodes a new bitmap on each
		    	// call. Any other number returns frame 0.
		    	switch(frameNo){
	    	case 0:
	    	    return BitmapFactory.decodeResource(getResources(), R.drawable.n0000);
	    	case 1:
	    	    return BitmapFactory.decodeResource(getResources(), R.drawable.n0001);
	    	case 2:
	    	    return BitmapFactory.decodeResource(getResources(), R.drawable.n0002);
	    	case 3:
	    	    return BitmapFactory.decodeResource(getResources(), R.drawable.n0003);
	    	case 4:
	    	    return BitmapFactory.decodeResource(getResources(), R.drawable.n0004);	    	    
	    	case 5:
	    	    return BitmapFactory.decodeResource(getResources(), R.drawable.n0005);	 
	    	case 6:
	    	    return BitmapFactory.decodeResource(getResources(), R.drawable.n0006);
	    	case 7:
	    	    return BitmapFactory.decodeResource(getResources(), R.drawable.n0007);
	    	case 8:
	    	    return BitmapFactory.decodeResource(getResources(), R.drawable.n0008);
	    	case 9:
	    	    return BitmapFactory.decodeResource(getResources(), R.drawable.n0009);	    	    
	    	case 10:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0010);	 
		    case 11:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0011);
		    case 12:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0012);
		    case 13:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0013);	    	    
		    case 14:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0014);	 
		    case 15:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0015);
		    case 16:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0016);
		    case 17:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0017);	    	    
		    case 18:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0018);	 
		    case 19:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0019);
		    case 20:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0020);
		    case 21:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0021);	    	    
		    case 22:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0022);	 
		    case 23:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0023);
		    case 24:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0024);
		    case 25:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0025);	    	    
		    case 26:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0026);	 
		    case 27:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0027);
		    case 28:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0028);
		    case 29:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0029);	    	    
		    case 30:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0030);	 
		    case 31:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0031);
		    case 32:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0032);
		    case 33:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0033);	    	    
		    case 34:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0034);	 
		    case 35:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0035);
		    case 36:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0036);
		    case 37:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0037);	    	    
		    case 38:
		    	return BitmapFactory.decodeResource(getResources(), R.drawable.n0038);	    	      
		    default:
	    	    return BitmapFactory.decodeResource(getResources(), R.drawable.n0000);
	    		}
		    }
		    

		    public void setMatrixScaling(float screenX, float screenY)
			{
				// Ratio of screen size to bitmap size on each axis. For example, a 1080x1920
				// screen and a 540x800 bitmap give sX 2 and sY 2.4.
				float sX = screenX/frameSet00.getWidth();
				float sY = screenY/frameSet00.getHeight();
				scaleX = sX;
				scaleY = sY;
				
				boolean mPortrait = false;
				// When sX equals sY, neither branch runs and mPortrait stays false. That picks sY,
				// which then equals sX.
				if(sX < sY)
					mPortrait = true;
				else if(sX > sY)
					mPortrait = false;
				
			        // Stretch the image to fill the screen
				if(sizeRefit == 0)
				{
					// Mode 0: with the example above, the frame fills 1080x1920 and its aspect
					// ratio changes.
					mMatrix.setScale(sX, sY);
			    	scaleX = sX;
			    	scaleY = sY;
				}
				else if (sizeRefit == 1)
				{
					// Mode 1 applies the smaller ratio to both axes so the whole frame fits. The
					// example uses 2, giving 1080x1600 with black bands above and below.
					if(mPortrait)
					{
						mMatrix.setScale(sX, sX);
						scaleX = sX;
						scaleY = sX;
					}
					else
					{
						mMatrix.setScale(sY, sY);
						scaleX = sY;
						scaleY = sY;
					}
				}
				else if (sizeRefit == 2)
				{
					// Don't scale image
					mMatrix.setScale(1, 1);
					// Scales of 1 make drawCurrentFrame center the frame at its natural size.
					scaleX = 1;
					scaleY = 1;
				}
				else
				{
					// Fall back to aspect-preserving scaling
					sizeRefit = 1;
					// An unknown mode is replaced by 1 and computed again. The recursion ends
					// because mode 1 is handled above.
					setMatrixScaling(screenX, screenY);
				}
			}
		    
	  }

}
