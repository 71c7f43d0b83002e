package com.selriria.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.selriria.objects.GLText;
import com.selriria.objects.SmoothColouredSquare;
import com.selriria.objects.sqClouds;
import com.selriria.objects.sqForrest;
import com.selriria.objects.sqForrestBack;
import com.selriria.objects.sqForrestBack2;
import com.selriria.objects.sqForrestDusk;
import com.selriria.objects.sqForrestEvening;
import com.selriria.objects.sqMoon;
import com.selriria.objects.sqMoonDusk;
import com.selriria.objects.sqSky;
import com.selriria.objects.sqSkyDusk;
import com.selriria.objects.sqSkyEvening;
import com.selriria.objects.sqSnowFlake;
import com.selriria.objects.sqStars;
import com.selriria.objects.sqSun2;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Base live-wallpaper service: the renderer reads the scene settings and scroll offset from this
 * service, and subclasses choose which renderer each engine gets.
 */
public abstract class OpenGLES2WallpaperService extends GLWallpaperService {
	
	public class LessonTwoRenderer implements GLSurfaceView.Renderer {	
		// Our screenresolution
		Display display = ((WindowManager)OpenGLES2WallpaperService.this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		/**
		 * Screen size is read once, when the renderer is built, and is not updated on rotation.
		 */
		int screenWidth = display.getWidth();  
		int screenHeight = display.getHeight();
	 
		/** The Android context */
		Context context;	

		GLText text;

		int aSunCounter = 0;
		int sunIndex = 1;
		double sunSpeed = 0.1;		
		float cloudScrollA = 1.0f;
		float cloudScrollB = 4.0f;
		float cloudScrollC = 8.0f;
		float cloudScrollD = 0.0f;
		float cloudScrollE = 3.0f;		
		float sunIntensity = 0.7f;
		float driftA = -6;
		float driftB = -5;
		float driftC = -7;
		float driftD = -1;
		float angelSun=0;
		
		int frameIndex = 1;

		// These are for our objects in the 3d scene
		sqSun2 sun2;
		sqMoon moon;
		sqMoonDusk moondusk;
		sqStars stars;
		sqSkyDusk skydusk;
		sqSky sky;
		sqSkyEvening skyevening;
		
		sqForrest forrest;
		sqForrestEvening forrestevening;
		sqForrestDusk forrestdusk;
		sqForrestBack forrestBack;
		sqForrestBack2 forrestBack2;
		
		sqSnowFlake snow;
		SmoothColouredSquare skyGradient ;
		sqClouds clouds;

		Random rand = new Random();
		Random rand1 = new Random();
		/**
		 * 500 slots is the most any density setting draws, so snowdensity must never exceed this
		 * length.
		 */
		double [] snowX = new double [500];
		double [] snowY = new double [500];
		double [] snowZ = new double [500];

		int windCounter = 0;

		int windDirection = 1;
		double windOffset = 0.0;

		/** Constructor to set the handed over context */
		public LessonTwoRenderer(Context context) {
			this.context = context;
		    // initialize the objects and setup the scene
			sun2  = new sqSun2();
			moon = new sqMoon();
			moondusk = new sqMoonDusk();
			stars = new sqStars();
			skydusk = new sqSkyDusk();
			sky = new sqSky();
			skyevening = new sqSkyEvening();
			forrest = new sqForrest();
			
			this.forrestevening = new sqForrestEvening();
			forrestdusk = new sqForrestDusk();
			this.forrestBack = new sqForrestBack();
			this.forrestBack2 = new sqForrestBack2();
			
			snow = new sqSnowFlake();
			skyGradient = new SmoothColouredSquare();
			clouds = new sqClouds();
			
			//Snow Positionsansats

			for(int i=0;i<500;i++){

				
				// Starting spread: Y in -1.5..1.5, X in -2.5..2.5, Z in -2.0..2.1.
				snowY[i]= (rand.nextDouble()*3.0)-1.5;
				snowX[i]= (rand.nextDouble()*5.0)-2.5;				
				snowZ[i]= (rand.nextDouble()*4.1)-2.0; //approx -2.0 to 2.1 depth
			}
		}

		/**
		 * Store callback to reload textures when the surface has been created
		 */
		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			//"load the bitmap" into a openGL texture and...
			sun2.loadGLTexture(gl, this.context,this.screenHeight);
			skydusk.loadGLTexture(gl, this.context,this.screenHeight);
			forrest.loadGLTexture(gl, this.context,this.screenHeight);
			forrestBack.loadGLTexture(gl, this.context,this.screenHeight);
			forrestBack2.loadGLTexture(gl, this.context,this.screenHeight);
			
			snow.loadGLTexture(gl, this.context);
			clouds.loadGLTexture(gl, this.context,this.screenHeight);
			gl.glEnable(GL10.GL_TEXTURE_2D);	//Enable Texture Mapping
			gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f); 	//Background Black
			gl.glShadeModel(GL10.GL_SMOOTH);	//Enables Smooth Shading
			gl.glClearDepthf(1.0f);	//Depth Buffer Setup
			gl.glEnable(GL10.GL_DEPTH_TEST);	//Enables Depth Testing
			gl.glDepthFunc(GL10.GL_LEQUAL);	//The Type of Depth Testing To Do (Less or Equal)
			gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST); //Really Nice Perspective Calculations
		}

		/**
		 * Draws one flake at (rx, ry, rz); push/pop keeps each flake's translate and scale from
		 * adding up across the loop.
		 */
		public void SnowFall(GL10 gl, double rx, double ry, double rz){

			/** Translate The Snowflake */
			gl.glPushMatrix();
			
			gl.glTranslatef((float)(rx), (float) ry, (float)rz);
			
			// Shrinks the flake model to 1% of its size.
			float scale = 0.01f;
					
			gl.glScalef(scale, scale, scale);
					
//			here we disable the snow totally
			if (!mSnowDensity.equals("no")){
				snow.draw(gl);
			}

			gl.glPopMatrix();
		}

		/** The draw method for the scene with the GL context */
		@Override
		public void onDrawFrame(GL10 gl) {
			if (mVisible) {
				gl.glEnable( GL10.GL_BLEND );
			    // Blending with GL_ONE as source factor expects texture colors already multiplied
			    // by their alpha.
			    gl.glBlendFunc( GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA );

			    DisplayMetrics dm = new DisplayMetrics();
			    Display display = ((WindowManager)OpenGLES2WallpaperService.this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			    display.getMetrics(dm);
			    int rotation = display.getOrientation();
			    boolean mHorizontal;
			    // Rotations 0 and 180 count as portrait; 90 and 270 as landscape.
			    if ((rotation == Surface.ROTATION_0) || (rotation == Surface.ROTATION_180))
			    	mHorizontal = false;
			    else
			    	mHorizontal = true;
			    
			    //" clear Screen and Depth Buffer"
			    gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);	

				// Reset the Modelview Matrix
				gl.glLoadIdentity();
				
				gl.glColor4f(1, 1, 1, 1);

				// calculate scrolling
				if (mHorizontal){
					// Shifts the whole scene as the home screen pages.
					gl.glTranslatef(0.25f + (800.0f / screenWidth * (mXPixels / 600.0f)), -0.035f, -2.52f);
				}
				else {
					// heural zum Scrollen
					if (screenWidth > screenHeight)
						gl.glTranslatef( 0.2f + (mXPixels / 600.0f), -0.035f, -2.52f);
					else
						if (screenWidth >= 700)
							gl.glTranslatef( 1.32f + (800.0f / screenWidth * (mXPixels / 300.0f)), -0.035f, -2.52f);
						else
							if ((screenWidth < 700) && (screenWidth >= 400))
								gl.glTranslatef( (float)(1.317f + 808.0 / screenWidth * (mXPixels / 300.0f)), -0.035f, -2.52f);
							else
								if (screenWidth < 400)
									gl.glTranslatef( (float)(1.31f + 780.0 / screenWidth * (mXPixels / 300.0f)), -0.035f, -2.52f);
				}
						
				// Create Background / Sky
				
				// Sky Dusk
			    gl.glPushMatrix();
				gl.glTranslatef(0f,  0.3f, -2f);
				gl.glScalef(1.5f, 1.5f, 1); // note the scale!
				if (mWallpaper.equals("dawn"))
					skydusk.draw(gl);
				if (mWallpaper.equals("night")){
					sky.draw(gl);
					// Stars sit 0.05 nearer the viewer than the sky so they pass the LEQUAL depth
					// test over it.
					gl.glTranslatef(0f,  0.3f, 0.05f);
					stars.draw(gl);
				}
				if (mWallpaper.equals("evening")){
					skyevening.draw(gl);
					gl.glTranslatef(0f,  0.3f, 0.05f);
					stars.draw(gl);
				}
			    gl.glPopMatrix();
			    
				// The Sun 
				gl.glPushMatrix();
				gl.glScalef(2.0f, 2.0f, 1.0f); // note the scale!
				gl.glTranslatef(-0.6f, 0.35f, -1.9f);	// Translate into the screen (z-axis)
			   	gl.glRotatef(angelSun, 0.0f, 0.0f, 1.0f); //  rotate
				sun2.draw(gl);
				// Sun turns 0.2 degrees per frame; angelSun is never wrapped.
				angelSun += 0.2;
				gl.glPopMatrix();

				// Clouds
				cloudScrollA += 0.004;
				// Each layer wraps in its own range; A goes 0..8 in 0.004 steps, so 2000 frames
				// per pass.
				cloudScrollB += 0.0015;
				cloudScrollC += 0.003;
				cloudScrollD += 0.001;
				cloudScrollE += 0.002;
				if (cloudScrollA >= 8.0f)
					cloudScrollA = 0.0f;
				if (cloudScrollB >= 9.0f)
					cloudScrollB = 0.0f;
				if (cloudScrollC >= 10.0f)
					cloudScrollC = 2.0f;
				if (cloudScrollD >= 8.0f)
					cloudScrollD = 0.0f;
				if (cloudScrollE >= 10.0f)
					cloudScrollE = 2.0f;

				// Drift counters
				driftA += 0.002;
				driftB += 0.001;
				driftC += 0.003;
				driftD += 0.0015;
				if (driftA >= 7.0f)
					driftA = -7.0f;
				if (driftB >= 5.0f)
					driftB = -5.0f;
				if (driftC >= 6.0f)
					driftC = -5.0f;
				if (driftD >= 8.0f)
					driftD = -6.0f;

				// "forrest far far away"
				if (mWallpaper.equals("dawn")){
					gl.glPushMatrix();
					if (!mHorizontal){
						gl.glTranslatef(-0.55f,  0.05f, -1.7f);	// Translate into the screen (+ right)				
						gl.glScalef(0.4f, 0.4f, 1.0f); // note the scale!
					}
					else{
						gl.glTranslatef(-0.65f,  0.05f, -1.7f);	// Translate into the screen (+ right)				
						gl.glScalef(0.6f, 0.6f, 1.0f); // note the scale!						
					}
					forrestBack2.draw(gl);
					gl.glPopMatrix();
				}
				if (!mCloudsDensity.equals("no")){
					// "far far away clouds"
					gl.glPushMatrix();
					gl.glScalef(1.3f, 1.7f, 1.0f); // note the scale!
					// Subtracting the counter moves clouds leftward; D's 0..8 range maps to x from
					// 4 down to -4.
					gl.glTranslatef(-cloudScrollD+4,  0.3f, -1.3f);	// Translate into the screen (+ right)				
					clouds.draw(gl);
					gl.glPopMatrix();
				}
				if ((mCloudsDensity.equals("medium")) || (mCloudsDensity.equals("high"))){
					gl.glPushMatrix();
					// "far far away clouds"
					gl.glScalef(1.3f, 1.9f, 1.0f); // note the scale!
					gl.glTranslatef(-cloudScrollB+4,  0.0f, -1.1f);	// Translate into the screen (+ right)				
					clouds.draw(gl);
					gl.glPopMatrix();
				}
				// "forrest far away"
				if (mWallpaper.equals("dawn")){
					gl.glPushMatrix();
					if (!mHorizontal){
						gl.glTranslatef(-0.6f,  -0.2f, -1.0f);	// Translate into the screen (+ right)				
						gl.glScalef(0.3f, 0.3f, 1.0f); // note the scale!
					}
					else{
						gl.glTranslatef(-0.8f,  -0.2f, -1.0f);	// Translate into the screen (+ right)				
						gl.glScalef(0.5f, 0.5f, 1.0f); // note the scale!						
					}
					forrestBack.draw(gl);
					gl.glPopMatrix();
				}
				if (mWallpaper.equals("noon")){
					gl.glPushMatrix();
					gl.glTranslatef(-0.6f,  -0.2f, -1.0f);	// Translate into the screen (+ right)				
					gl.glScalef(0.3f, 0.3f, 1.0f); // note the scale!
					forrestBack.draw(gl);
					gl.glPopMatrix();
				}
					// Layers draw back to front by z, so nearer clouds cover farther ones.
					if ((mCloudsDensity.equals("low")) || (mCloudsDensity.equals("medium")) || (mCloudsDensity.equals("high"))){
						gl.glPushMatrix();
						gl.glScalef(1.3f, 1.7f, 1.0f); // note the scale!
						gl.glTranslatef(-cloudScrollA+4,  0.0f, -0.9f);	// Translate into the screen (+ right)				
						clouds.draw(gl);
						gl.glPopMatrix();
					}
					if ((mCloudsDensity.equals("medium")) || (mCloudsDensity.equals("high"))){
						gl.glPushMatrix();
						gl.glScalef(1.5f, 1.5f, 1.0f); // note the scale!
						gl.glTranslatef(-cloudScrollC+6,  0.6f, -0.6f);	// Translate into the screen (+ right)				
						clouds.draw(gl);
						gl.glPopMatrix();
					}
					if (mCloudsDensity.equals("high")){
						gl.glPushMatrix();
						gl.glScalef(1.5f, 1.5f, 1.0f); // note the scale!
						gl.glTranslatef(-cloudScrollE+6,  0.6f, -0.55f);	// Translate into the screen (+ right)				
						clouds.draw(gl);
						gl.glPopMatrix();
					}
					// "forrest"
					if (mWallpaper.equals("dawn"))
						forrest.draw(gl);
					if (mWallpaper.equals("evening"))
						forrestevening.draw(gl);
					if (mWallpaper.equals("night"))
						forrestdusk.draw(gl);

				// Discards almost fully transparent texels so flake quad corners write no depth
				// and do not hide flakes behind them.
				gl.glAlphaFunc(GL10.GL_GREATER,0.01f);
				gl.glEnable(GL10.GL_ALPHA_TEST);
				
				// Any other value, including "no", keeps 200; with "no" the loop still runs but
				// SnowFall skips the draw.
				int snowdensity = 200;
				if (mSnowDensity.equals("low"))
					snowdensity = 100;
				if (mSnowDensity.equals("medium"))
					snowdensity = 200;
				if (mSnowDensity.equals("high"))
					snowdensity = 500;
				for(int i=0;i<snowdensity;i++){
					SnowFall(gl, snowX[i], snowY[i], snowZ[i]);
				}

				// Sets the windcounter
				double windLimit = 0.01;

				// The threshold is drawn again each frame (300..1099), so the wind check interval
				// varies.
				int windCounterReset = (rand.nextInt(800)+300);
				windCounter++;
				if (windCounter > windCounterReset){
					if (rand.nextBoolean())
						windDirection *= -1;
					windCounter = 0;
					windLimit = rand.nextDouble()/66;
				}
				// Out of range: clamp to ±windLimit; in range: random walk up to 0.001 per frame in
				// windDirection.
				if ((windOffset > windLimit) || (windOffset < -windLimit)){
					if (windOffset >= windLimit)
						windOffset = windLimit;
					if (windOffset <= -windLimit)
						windOffset = -windLimit;
				}else
					windOffset += windDirection * rand.nextDouble()/1000;

				// All 500 flakes move even when fewer are drawn, so raising the density shows
				// flakes already in motion.
				for(int i=0;i<500;i++){
					snowY[i] -= 0.008;
					snowX[i] += windOffset;
					// Falling 0.008 per frame, a flake takes 250 frames from 1.0 to -1.0; it
					// respawns at the top with X in -3..3 and keeps its Z.
					if (snowY[i]<=-1.0){
						snowY[i]=1.0;
						snowX[i]= (rand.nextDouble()*6.0)-3.0;
					}
				}
			}

		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			// 45-degree perspective with near 0.1 and far 100; the scene's z values from about -6
			// to 2 must lie within this frustum in front of the camera.
			gl.glViewport(0, 0, width, height); 	//Reset The Current Viewport
			gl.glMatrixMode(GL10.GL_PROJECTION); 	//Select The Projection Matrix
			gl.glLoadIdentity(); 	//Reset The GL_PROJECTION Matrix
			GLU.gluPerspective(gl, 45.0f, (float)width / height, 0.1f, 100.0f); 	//Calculate The Aspect Ratio Of The Window
			gl.glMatrixMode(GL10.GL_MODELVIEW); 	//matrix operations using the GL_MODELVIEW matrix
			gl.glLoadIdentity(); 	//Reset The GL_MODELVIEW Matrix
		}
	}

	/**
	 * Called from each engine's onCreate, so every engine gets a fresh renderer.
	 */
	abstract GLSurfaceView.Renderer getNewRenderer();

	public static final String SHARED_PREFS_NAME="livewallpapersettings";

	boolean mClockIsland = true;
	/**
	 * Scene keys compared below: "dawn", "noon", "evening", "night"; clouds and snow take "no",
	 * "low", "medium", "high".
	 */
	String mWallpaper = "dawn";
	String mCloudsDensity = "medium";
	String mSnowDensity = "medium";
	
	Boolean mVisible = true;
	
	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new OpenGLES2Engine();
	}

	class OpenGLES2Engine extends GLEngine implements SharedPreferences.OnSharedPreferenceChangeListener {
		private SharedPreferences mPreferences;

		OpenGLES2Engine() {
			super();

			// Registering and then calling the handler with a null key runs the same path for the
			// initial load as for later changes.
			mPreferences = OpenGLES2WallpaperService.this.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
			mPreferences.registerOnSharedPreferenceChangeListener(this);
			onSharedPreferenceChanged(mPreferences, null);
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			setRenderer(getNewRenderer());
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
			mWallpaper = prefs.getString("wallpaper", "dawn");
			mCloudsDensity = prefs.getString("clouds", "medium");
			mSnowDensity = prefs.getString("snow", "medium");
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
		}
		
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
			super.onOffsetsChanged(xOffset, yOffset, xStep, yStep, xPixels, yPixels);
			// Stored on the service so the renderer, an inner class of the service, can read it.
			mXPixels = xPixels;
		}		
	}
	private float mXPixels;

}
