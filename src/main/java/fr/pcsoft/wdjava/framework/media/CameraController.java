/*
 * Wraps android.hardware.Camera and MediaRecorder behind one shared controller that opens the
 * camera lazily, caches its Camera.Parameters, and reads or writes named camera parameters as
 * strings or WDObjet values. ensureCameraOpen and releaseCamera bracket each use of the camera.
 * The cached parameters outlive a release and are applied again on reopen, so settings survive the
 * releases done for capture intents and video recording. startPreview fits the preview to the
 * surface and is run again after takePicture, after stopRecorder when given a holder, and after a
 * failed recording start. getParameter, getWDParameter and setParameter check names and values
 * against the driver's supported-value lists through getParameterValue and findParameterIndex.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;

import fr.pcsoft.compat.AndroidVersion;
import fr.pcsoft.wdandroid.core.AndroidNative;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.ErrorLogger;
import fr.pcsoft.wdjava.framework.geo.WDGeoPosition;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.ihm.cache.ScreenDensity;
import fr.pcsoft.wdjava.framework.ihm.geometry.Dimension;
import fr.pcsoft.wdjava.framework.ihm.media.MediaGallery;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.charset.SystemInfo;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.charset.WaitableTask;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * The single instance is built in the static initializer and returned by getInstance; only the
 * base or the GingerbreadCameraController subclass is ever created there, so the constructor stays
 * protected.
 */
public class CameraController
{
   private static final int DEFAULT_INDEX = 0;
   private static final String PARAM_ZOOM_STEP;
   private static final String PARAM_FOCUS_DISTANCE;
   private static final String PARAM_LATITUDE;
   private static final String PARAM_JPEG_QUALITY;
   private static final String PARAM_SCENE_MODE;
   private static final String PARAM_ZOOM;
   private static final String SUFFIX_SUPPORTED;
   private static final String PARAM_WHITE_BALANCE;
   private static final String PARAM_EXPOSURE;
   private static final String PARAM_ANTIBANDING;
   protected static final String ACTION_GET_SUPPORTED;
   private static final String PARAM_COLOR_EFFECT;
   private static final String PARAM_PREVIEW_FPS;
   private static final String PARAM_ORIENTATION;
   private static final String PARAM_ROTATION;
   private static final String PARAM_PICTURE_SIZE;
   private static final String VALUE_OFF;
   private static final String PARAM_PREVIEW_SIZE;
   private static final String PARAM_FOCUS_AREA;
   private static final String PARAM_GPS_POSITION;
   private static final String PARAM_VIDEO_STABILIZATION;
   protected static final String VALUE_AUTO;
   private static final String PARAM_PICTURE_FORMAT;
   private static final String PARAM_SHARPNESS;
   private static final String PARAM_CONTRAST;
   private static final String PARAM_SATURATION;
   private static final String PARAM_BRIGHTNESS;
   private static final String PARAM_HUE;
   private static final String VALUE_TRUE;
   private static final String PARAM_ISO;
   private static final String PARAM_METERING;
   private static final String PARAM_LOCK;
   private static final String PARAM_FPS_RANGE;
   private static final String PARAM_GPS_METHOD;
   private static final String PARAM_GPS_TIMESTAMP;
   private static final String PARAM_GPS_ALTITUDE;
   private static final String PARAM_FLASH;
   private static final String PARAM_RECORDING_HINT;
   private static final String PARAM_SCENE_FLAG;
   private static final String SUFFIX_MAX;
   private static final String PARAM_LOCK_SUPPORTED;
   private static final String VALUE_LOCKED;
   private static final String PARAM_GPS_DATE;
   private static final String PARAM_FOCAL;
   private static final String PARAM_GPS_ALTITUDE_REF;
   private static final String PARAM_PREVIEW_ENABLED;
   private static final String PARAM_ZOOM_SUPPORTED;
   private static final String PARAM_SIZE_LIST;
   protected static final String VALUE_NONE;
   private static final String PARAM_MAX_NUM_DETECTED_FACES;
   private static final String PARAM_GPS_LATITUDE;
   private static final String PARAM_GPS_TIME;
   private static final String PARAM_ZOOM_RATIOS;
   private static final String PARAM_ZOOM_VALUE;
   private static final String PARAM_FACE;
   private static final String PARAM_GPS_LONGITUDE;
   private static final String PARAM_GPS_PROCESSING;
   private static final String PARAM_NIGHT;
   private static final String PARAM_SUPPORTED_FLAG;
   private static final String PARAM_EFFECT_LIST;
   private static final String PARAM_PICTURE_SIZE_KEY;
   private static final String PARAM_PREVIEW_FORMAT;
   private static final String PARAM_ORIENTATION_LIST;
   private static final String PARAM_COLOR;
   private static final String PARAM_FLAG;
   private static final String PARAM_FPS;
   private static final String PARAM_BITRATE;
   private static final String PARAM_AE_LOCK;
   private static final String PARAM_AWB_LOCK;
   private static final String PARAM_TEMP;
   private static final String PARAM_MISC;
   /**
    * Message texts filled in the static initializer and used by index: for errors, log texts, the
    * reflected method name and separators.
    */
   private static final String[] MESSAGES;
   /**
    * Chosen once by SDK level in the static initializer and never replaced.
    */
   private static CameraController instance;
   /**
    * Null while the camera is released; ensureCameraOpen sets it and releaseCamera clears it.
    */
   protected Camera camera;
   /**
    * Non-null only between a successful startVideoRecording and stopRecorder, which is what
    * isRecording reports.
    */
   private MediaRecorder recorder;
   /**
    * Set by startPreview after the preview starts and cleared by stopPreview; takeSnapshot reads
    * it to decide whether to reopen the camera.
    */
   private boolean previewing;
   /**
    * Created once by ensureCameraOpen and disabled, not discarded, by releaseCamera.
    */
   private OrientationEventListener orientationListener;
   /**
    * Starts at -1, which getOrientationRotation treats as no reading and turns into a rotation of
    * 0.
    */
   protected int orientation;
   /**
    * Cached parameter set shared by every getter and setter; it is kept across releaseCamera so
    * ensureCameraOpen can apply it to a newly opened camera, and only resetParameters drops it.
    */
   private Camera.Parameters parameters;
   /**
    * When true, takePicture writes the rotation from getOrientationRotation into the photo
    * parameters; setParameter and getWDParameter expose it under PARAM_PREVIEW_ENABLED.
    */
   private boolean autoOrientation;
   /**
    * -1 until openCamera or setCameraId picks a camera; getWDParameter reports it one-based, so -1
    * reads as 0.
    */
   protected int cameraId;
   /**
    * Created on the first addListener call; removeListener does nothing while it is still null.
    */
   protected LinkedList<CameraListener> listeners;

   /**
    * All constant strings and the MESSAGES table must be set before the controller is built,
    * because the constructor and every method read them.
    */
   static
    {
      String t[] = new String[18];
      PARAM_ZOOM_STEP = decodeString(toCharArray(""));
      PARAM_FOCUS_DISTANCE = decodeString(toCharArray(""));
      PARAM_LATITUDE = decodeString(toCharArray(""));
      PARAM_JPEG_QUALITY = decodeString(toCharArray(""));
      PARAM_SCENE_MODE = decodeString(toCharArray(""));
      PARAM_ZOOM = decodeString(toCharArray(""));
      SUFFIX_SUPPORTED = decodeString(toCharArray(""));
      PARAM_WHITE_BALANCE = decodeString(toCharArray(""));
      PARAM_EXPOSURE = decodeString(toCharArray(""));
      PARAM_ANTIBANDING = decodeString(toCharArray(""));
      ACTION_GET_SUPPORTED = decodeString(toCharArray(""));
      PARAM_COLOR_EFFECT = decodeString(toCharArray(""));
      PARAM_PREVIEW_FPS = decodeString(toCharArray(""));
      PARAM_ORIENTATION = decodeString(toCharArray(""));
      PARAM_ROTATION = decodeString(toCharArray(""));
      PARAM_PICTURE_SIZE = decodeString(toCharArray(""));
      VALUE_OFF = decodeString(toCharArray(""));
      PARAM_PREVIEW_SIZE = decodeString(toCharArray(""));
      PARAM_FOCUS_AREA = decodeString(toCharArray(""));
      PARAM_GPS_POSITION = decodeString(toCharArray(""));
      PARAM_VIDEO_STABILIZATION = decodeString(toCharArray(""));
      VALUE_AUTO = decodeString(toCharArray(""));
      PARAM_PICTURE_FORMAT = decodeString(toCharArray(""));
      PARAM_SHARPNESS = decodeString(toCharArray(""));
      PARAM_CONTRAST = decodeString(toCharArray(""));
      PARAM_SATURATION = decodeString(toCharArray(""));
      PARAM_BRIGHTNESS = decodeString(toCharArray(""));
      PARAM_HUE = decodeString(toCharArray(""));
      VALUE_TRUE = decodeString(toCharArray(""));
      PARAM_ISO = decodeString(toCharArray(""));
      PARAM_METERING = decodeString(toCharArray(""));
      PARAM_LOCK = decodeString(toCharArray(""));
      PARAM_FPS_RANGE = decodeString(toCharArray(""));
      PARAM_GPS_METHOD = decodeString(toCharArray(""));
      PARAM_GPS_TIMESTAMP = decodeString(toCharArray(""));
      PARAM_GPS_ALTITUDE = decodeString(toCharArray(""));
      PARAM_FLASH = decodeString(toCharArray(""));
      PARAM_RECORDING_HINT = decodeString(toCharArray(""));
      PARAM_SCENE_FLAG = decodeString(toCharArray(""));
      SUFFIX_MAX = decodeString(toCharArray(""));
      PARAM_LOCK_SUPPORTED = decodeString(toCharArray(""));
      VALUE_LOCKED = decodeString(toCharArray(""));
      PARAM_GPS_DATE = decodeString(toCharArray(""));
      PARAM_FOCAL = decodeString(toCharArray(""));
      PARAM_GPS_ALTITUDE_REF = decodeString(toCharArray(""));
      PARAM_PREVIEW_ENABLED = decodeString(toCharArray(""));
      PARAM_ZOOM_SUPPORTED = decodeString(toCharArray(""));
      PARAM_SIZE_LIST = decodeString(toCharArray(""));
      VALUE_NONE = decodeString(toCharArray(""));
      PARAM_MAX_NUM_DETECTED_FACES = decodeString(toCharArray(""));
      PARAM_GPS_LATITUDE = decodeString(toCharArray(""));
      PARAM_GPS_TIME = decodeString(toCharArray(""));
      PARAM_ZOOM_RATIOS = decodeString(toCharArray(""));
      PARAM_ZOOM_VALUE = decodeString(toCharArray(""));
      PARAM_FACE = decodeString(toCharArray(""));
      PARAM_GPS_LONGITUDE = decodeString(toCharArray(""));
      PARAM_GPS_PROCESSING = decodeString(toCharArray(""));
      PARAM_NIGHT = decodeString(toCharArray(""));
      PARAM_SUPPORTED_FLAG = decodeString(toCharArray(""));
      PARAM_EFFECT_LIST = decodeString(toCharArray(""));
      PARAM_PICTURE_SIZE_KEY = decodeString(toCharArray(""));
      PARAM_PREVIEW_FORMAT = decodeString(toCharArray(""));
      PARAM_ORIENTATION_LIST = decodeString(toCharArray(""));
      PARAM_COLOR = decodeString(toCharArray(""));
      PARAM_FLAG = decodeString(toCharArray(""));
      PARAM_FPS = decodeString(toCharArray(""));
      PARAM_BITRATE = decodeString(toCharArray(""));
      PARAM_AE_LOCK = decodeString(toCharArray(""));
      PARAM_AWB_LOCK = decodeString(toCharArray(""));
      PARAM_TEMP = decodeString(toCharArray(""));
      PARAM_MISC = decodeString(toCharArray(""));
      t[0] = decodeString(toCharArray(""));
      t[1] = decodeString(toCharArray(""));
      t[2] = decodeString(toCharArray(""));
      t[3] = decodeString(toCharArray(""));
      t[4] = decodeString(toCharArray(""));
      t[5] = decodeString(toCharArray(""));
      t[6] = decodeString(toCharArray(""));
      t[7] = decodeString(toCharArray(""));
      t[8] = decodeString(toCharArray(""));
      t[9] = decodeString(toCharArray(""));
      t[10] = decodeString(toCharArray(""));
      t[11] = decodeString(toCharArray(""));
      t[12] = decodeString(toCharArray(""));
      t[13] = decodeString(toCharArray(""));
      t[14] = decodeString(toCharArray(""));
      t[15] = decodeString(toCharArray(""));
      t[16] = decodeString(toCharArray(""));
      t[17] = decodeString(toCharArray(""));
      // The implementation is picked by SDK level so later platforms get the subclass, which may
      // override camera selection, counting and opening.
      MESSAGES = t;

      // Implementation chosen according to the Android version
      if (SystemInfo.getSdkVersion() >= AndroidVersion.GINGERBREAD.getNumero())
       instance = new GingerbreadCameraController();
      else
       instance = new CameraController();
    }

   /**
    * Fields start in the released state: no camera, no recorder, no cached parameters, camera id
    * -1. A CloseListener holding this controller is registered with the project.
    */
   protected CameraController()
    {
      this.camera = null;
      this.recorder = null;
      this.previewing = false;
      this.orientationListener = null;
      this.orientation = -1;
      this.parameters = null;
      this.autoOrientation = true;
      this.cameraId = -1;
      this.listeners = null;
      WDProjet.getInstance().ajouterEcouteurFermeture(new CloseListener(this));
    }

   /**
    * Parses the supported preview sizes, read from MESSAGES[4] or else MESSAGES[5] and written as
    * width 'x' height, and returns the one with the smallest sum of width and height differences.
    * For a request of 800x480, 640x480 scores 160 and 854x480 scores 54, so 854x480 wins. An exact
    * match stops the search, the strict comparison keeps the first of equal scores, and unparsable
    * entries are skipped. With no list or no valid entry, the requested size comes back unchanged.
    */
   private Dimension findPreviewSize(int largeur, int hauteur)
    {
      Dimension re;
      re = new Dimension(largeur,hauteur);
      Camera.Parameters pa = getParameters();
      String s = pa.get(MESSAGES[4]);
      if (s == null)
       s = pa.get(MESSAGES[5]);

      if (s != null)
       {
         String t[] = StringUtils.split(s);
         int n,p;
         int ecart;
         int nMinEcart = Integer.MAX_VALUE;
         for(int i=0,cp=t.length;i<cp;i++)
          {
            s = t[i].trim();
            p = s.indexOf('x');
            if (p>=0)
             {
               try
                {
                  // ecart holds the parsed height here; p is then reused as the distance score.
                  n = Integer.parseInt(s.substring(0,p));
                  p++;
                  ecart = Integer.parseInt(s.substring(p));
                }
               catch(NumberFormatException e)
                {
                  continue;
                }
               p = Math.abs(n-largeur)+
                   Math.abs(ecart-hauteur);
               if (p ==0)
                {
                  re.m_nLargeur = largeur;
                  re.m_nHauteur = hauteur;
                  break;
                }

               if (p<nMinEcart)
                {
                  nMinEcart = p;
                  re.m_nLargeur = n;
                  re.m_nHauteur = ecart;
                }
             }
          }
       }

      return re;
   }

   /**
    * Returns the list of allowed values for a parameter. For PARAM_ZOOM_VALUE the list is read
    * from PARAM_SCENE_FLAG, and only when isBooleanParameterTrue holds; otherwise the result stays
    * empty. For any other name, the name plus SUFFIX_SUPPORTED is read first, then the name plus
    * SUFFIX_MAX. A name with neither key raises MediaException built from MESSAGES[1].
    */
   private final String getParameterValue(String sParam, Camera.Parameters params) throws MediaException
    {
      String re = "";
      if (sParam.equals(PARAM_ZOOM_VALUE))
       {
         if (isBooleanParameterTrue(params))
          re = params.get(PARAM_SCENE_FLAG);
       }
      else
       {
         re = params.get(sParam+SUFFIX_SUPPORTED);
         if (re==null)
          re =    params.get(sParam+SUFFIX_MAX);
       }

      if (re==null)
       throw new MediaException(WDMSG.formatText(MESSAGES[1],sParam));

      return re!=null?re:"";
   }

   /**
    * Looks up a value case-insensitively in the allowed list. For PARAM_ZOOM_VALUE it returns the
    * position of the match as text, because the zoom parameter stores an index; for other names it
    * returns the entry as spelled in the list. It returns null when the list is empty or nothing
    * matches, which setParameter treats as a rejected value.
    */
   private final String findParameterIndex(String sParametre, String sNomValeur, Camera.Parameters params) throws MediaException
    {
      String re = null;
      String s = getParameterValue(sParametre,params);
      if (!s.equals(""))
       {
         String t[]=StringUtils.split(s);
         for(int i=0,cp=t.length;i<cp;i++)
          {
            if (t[i].equalsIgnoreCase(sNomValeur))
             {
               if (sParametre.equals(PARAM_ZOOM_VALUE))
                re = Integer.toString(i);
               else
                re = t[i];
               break;
             }
          }
       }

      return re;
   }

   /**
    * True only when PARAM_FLAG is present and equals VALUE_TRUE; a missing key counts as false.
    */
   final boolean isVideoStabilizationOn(Camera.Parameters p)
    {
      String s = p.get(PARAM_FLAG);
      return s!=null?s.equals(VALUE_TRUE):false;
    }

   public static final CameraController getInstance()
    {
      return instance;
    }

   /**
    * True only when PARAM_VIDEO_STABILIZATION reads exactly "true". This check gates every zoom
    * read and write in the class.
    */
   private final boolean isBooleanParameterTrue(Camera.Parameters p)
    {
      String s = p.get(PARAM_VIDEO_STABILIZATION);
      return s!=null?s.equals(Boolean.TRUE.toString()):false;
    }

   /**
    * Stops a running recording without restarting any preview, then releases the camera.
    */
   final synchronized void stopAll()
    {
      if (this.recorder!=null)
       {
         stopRecorder(this.recorder,null);
       }

      releaseCamera();
    }

   /**
    * Fetches the driver's parameters on the first call and caches them. Opening the camera may
    * fail; that is logged with MESSAGES[6] and the cached value is returned, which is still null
    * on a first call.
    */
   private final Camera.Parameters getParameters()
    {
      if (this.parameters==null)
       {
         try
          {
            ensureCameraOpen();
            this.parameters = this.camera.getParameters();
          }
         catch (MediaException e)
          {
            ErrorLogger.logException(MESSAGES[6], e);
          }
       }

      return this.parameters;
   }

   /**
    * XORs each character with a key picked by its position modulo 5, writing back into the array,
    * and interns the result so equal constants share one String.
    */
   private static String decodeString(char chars[])
    {
      for(int n=0,cp1=chars.length;n<cp1;n++)
       {
         char c=chars[n];
         char k;
         switch(n%5)
          {
            case 0:
              k=25;
            break;
            case 1:
              k=108;
            break;
            case 2:
              k=76;
            break;
            case 3:
              k=87;
            break;
            default:
              k=57;
            break;
          }
         chars[n]=(char)(c^k);
       }
      return new String(chars).intern();
    }

   /**
    * A one-character array gets its only character XORed before decodeString runs; longer arrays
    * pass through untouched.
    */
   private static char[] toCharArray(String s)
    {
      char t[]=s.toCharArray();
      if (t.length<2)
       {
         t[0]^=57;
         }
      return t;
    }

   /**
    * Adds 90 degrees to the sensor reading and snaps the sum to the nearest quarter turn, with
    * windows starting at 45, 135, 225 and 315. A reading of 200 gives 290 and then 270, while 300
    * gives 390 mod 360 = 30 and then 0. With no reading (-1), the result is 0.
    */
   protected int getOrientationRotation()
    {
      int or;
      
      if (this.orientation!=-1)
       or = 90+this.orientation;
      else
       or = 0;

      final int orientation = or % 360;
      int re = 0;
      if (orientation>=45)
       {
         if (orientation<135)
          re = 90;
         else
          if (orientation<225)
           re = 180;
          else
           if (orientation<315)
            re = 270;
       }

      return re;
    }

   /**
    * Retourne une valeur à partir d'un paramètres.
    * @param sParam String
    * @throws MediaException
    * @return String
    */
   public String getParameter(String sParam) throws MediaException
    {
      // Answered without opening the camera.
      if (sParam.equals(ACTION_GET_SUPPORTED))
       return MESSAGES[8];

      // Opening first makes getParameters fetch from a live camera instead of returning null.
      ensureCameraOpen();
      
      final Camera.Parameters params = this.getParameters();
      String sValeur = getParameterValue(sParam,params);   
      // Traitement spécial picture size
      if (sParam.equals(PARAM_PICTURE_SIZE_KEY))
       {
         sValeur = StringUtils.replace(sValeur,"","\t");
         final String t[] = StringUtils.split(sValeur);
         
         // Picture sizes are sorted with TabProductComparator before being joined with
         // MESSAGES[7]; other lists are only re-joined with that separator.
         Arrays.sort(t,new TabProductComparator(this));
         final StringBuffer  sb = new StringBuffer(sValeur.length());         
         for(int i=0,cp=t.length;i<cp;i++)
          {
            if (i>0)
             sb.append(MESSAGES[7]);
            
            sb.append(t[i]);
          }
         
         sValeur = sb.toString();
       }
      else
       sValeur = sValeur!=null?StringUtils.replace(sValeur,"",MESSAGES[7]):"";

      return sValeur;
    }

   /**
    * The base class supports only index 0; any other index, including the -1 from parseFlagIndex,
    * raises MediaException with MESSAGES[13].
    */
   protected void setCameraId(int index) throws MediaException
    {
      if (index!=DEFAULT_INDEX)
       throw new MediaException(WDMSG.getFormattedMessage(MESSAGES[13]));
        
      this.cameraId=index;
    }

   /**
    * A null recorder means the controller's own recorder. An IllegalStateException from stop is
    * logged and not rethrown. Reset and release still run in finally, so the recorder is always
    * freed, and the preview restarts when a holder is given. The field is cleared only when the
    * freed recorder is the one it holds.
    */
   public void stopRecorder(MediaRecorder r, SurfaceHolder sh)
    {
      if (r == null)
       r = this.recorder;

      if (r != null)
       {
         try
          {
            r.stop();
          }
         catch (IllegalStateException e)
          {
            ErrorLogger.logException(MESSAGES[11], e);
          }
         finally
          {     
            r.reset();
            r.release();
            if (sh != null)
             startPreview(sh);

            if (r == this.recorder)
             this.recorder = null;
          }
       }
    }

   /**
    * Does nothing if the camera cannot be opened or the surface has zero width or height. A
    * running preview is stopped before the preview size changes. Zoom is set to 0 and PARAM_LOCK
    * to VALUE_LOCKED before the preview starts. Both are put back afterwards, and a second
    * setParameters call runs only when one of them was actually restored.
    */
   public final synchronized void startPreview(SurfaceHolder sh)
    {    
      // An open failure is ignored here; the null camera check below skips all the work instead.
      try
       {
         ensureCameraOpen();
       }
      catch (MediaException e)
       {
         
       }
      
      if (this.camera != null)
       {
         Rect sr = sh.getSurfaceFrame();
         int w = sr.width();
         if (w != 0 && sr.height() != 0)
          {   
            Camera.Parameters pa = getParameters();
            Dimension ps = findPreviewSize(sr.width(),
               sr.height());  

            if (this.previewing)
             stopPreview();

            pa.setPreviewSize(ps.getLargeur(),ps.getHauteur());
            pa.setPictureFormat(ImageFormat.JPEG);
            boolean bChangerZoom =false;
            int nZoomActuel;
            if (isBooleanParameterTrue(pa))
             {
               String s = pa.get(PARAM_ZOOM_VALUE);
               nZoomActuel = ValueConverter.parseIntLenient(s!=null?s:"");
               if (nZoomActuel>0)
                {
                  bChangerZoom = true;
                  pa.set(PARAM_ZOOM_VALUE,0);
                }
             }
            else
             nZoomActuel=0;

            String sLock = pa.get(PARAM_LOCK);
            if (sLock != null && !sLock.equals(VALUE_LOCKED))
             pa.set(PARAM_LOCK,VALUE_LOCKED);

            // Applies the size, JPEG format, zero zoom and lock in one call before the preview
            // starts.
            this.camera.setParameters(pa);    
             
            setCameraDisplayOrientation();

            try
             {
               this.camera.setPreviewDisplay(sh);
             }
            catch(IOException ex)
             {
               ErrorLogger.logException(ex.getMessage(),ex);
             }
            this.camera.startPreview();    

            // Restores the zoom index read before it was set to 0.
            if (nZoomActuel != 0)
             {
               pa.set(PARAM_ZOOM_VALUE,nZoomActuel);
               bChangerZoom = true;
             }

            if (sLock != null && !sLock.equals(VALUE_LOCKED))
             {
               pa.set(PARAM_LOCK,sLock);
               bChangerZoom = true;
             }

            if (bChangerZoom)
             this.camera.setParameters(pa);

            this.previewing = true;
          }
       }
    }

   /**
    * Ends any recording first; stopRecorder is given the holder, so it restarts the preview the
    * photo needs. The rotation is written only when autoOrientation is on, and a failure there is
    * logged without stopping the capture. The calling thread blocks in CameraPictureTask.waitFor,
    * any error is rethrown with MESSAGES[14], and the preview restarts in finally when a holder is
    * given.
    */
   public void takePicture(SurfaceHolder holder, String sCheminImage) throws MediaException 
    {
      if (this.recorder!=null)
       stopRecorder(this.recorder,holder);

      ensureCameraOpen();
   
      Camera.Parameters params = getParameters();
      
      if (this.autoOrientation)
       {
         try 
          {
            params.set(PARAM_ORIENTATION, this.getOrientationRotation());
            this.camera.setParameters(params);
          }
         catch (Exception e) 
          { 
            ErrorLogger.logException(MESSAGES[15], e);
          }
       }
      
      AndroidNative.prepareCapture();
        
      WaitableTask thread = new CameraPictureTask(this,sCheminImage,params);
      try
       {
         thread.waitFor(0, "", 0);
       }
      catch(Exception e)
       { 
         throw new MediaException(WDMSG.getFormattedMessage(MESSAGES[14]),e.getMessage());           
       }
      finally
       {
         if (holder != null)
          startPreview(holder);         
       }
    }

   /**
    * Refused in the emulator with MESSAGES[9]. The camera is released so MediaRecorder can use the
    * CAMERA source. The setters follow MediaRecorder's required order: sources, then output
    * format, then encoders, then rate, duration, file and display, then prepare and start. The
    * frame rate is at least 1, and the duration is turned from seconds to milliseconds, so 30
    * becomes 30000. On any failure the recorder is freed, MESSAGES[10] is thrown, and the preview
    * restarts. On success the preview is not restarted, because the recorder is drawing to the
    * surface.
    */
   public void startVideoRecording(SurfaceHolder holder, String sCheminVideo, int nDureePriseEnSecondes, int nFrequence, boolean bCamera) throws MediaException 
    {
      if (WDProjet.getInstance().isExecDansEmulateur())
       throw new MediaException(WDMSG.getFormattedMessage(MESSAGES[9]));   
    
      if (this.recorder != null)
       stopRecorder(this.recorder,null);
             
      AndroidNative.prepareCapture();
      
      boolean bError = false;
      try
       {
        releaseCamera();
    
        File fichierVideo = FileUtils.createFile(sCheminVideo, true);
        this.recorder = new MediaRecorder();
          
        this.recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        this.recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        this.recorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
        this.recorder.setVideoFrameRate(Math.max(1,nFrequence));
        
        this.recorder.setMaxDuration(nDureePriseEnSecondes * 1000);
        
        this.recorder.setOutputFile(fichierVideo.getPath());
        this.recorder.setPreviewDisplay(holder.getSurface());
    
        this.recorder.prepare();
        
        // The listeners are given this controller and the holder.
        this.recorder.setOnInfoListener(new RecorderInfoListener(this,holder));
        this.recorder.setOnErrorListener(new RecorderErrorListener(this,holder));
   
        this.recorder.start();  
      }
      catch (Exception e)
      {
         bError = true;
         if (this.recorder != null)
          {
            this.recorder.reset();   
            this.recorder.release();
            this.recorder = null;
          }
         throw new MediaException(WDMSG.getFormattedMessage(MESSAGES[10]), e.getMessage());
      }
      finally
       {           
         if (bError && holder != null)
          startPreview(holder);         
       }
   }  

   /**
    * Retire un écouteur
    * @param listener CameraListener
    */
   public final void removeListener(CameraListener listener)
    {
      if (this.listeners!=null)
       this.listeners.remove(listener);
    }

   /**
    * Modifie un paramètre de la camera
    * @param sParametre String
    * @param vValeur WDObjet
    * @throws MediaException
    * @return boolean
    */
   public boolean setParameter(String sParametre, WDObjet vValeur) throws MediaException 
    {
      // Selects the camera. VALUE_AUTO and VALUE_NONE are mapped by parseFlagIndex; any other
      // value is read as a one-based number, so 1 selects index 0.
      if (sParametre.equals(ACTION_GET_SUPPORTED))
       setCameraId((vValeur.opEgal(VALUE_AUTO) || vValeur.opEgal(VALUE_NONE)) ? parseFlagIndex(vValeur.getString()): 
                    vValeur.getInt()-1);
      else
       {
         ensureCameraOpen();
         
         boolean bTraite = false;

         final Camera.Parameters params = getParameters();

         // JPEG quality is accepted only from 1 to 100; 0 or 101 leaves bTraite false and raises
         // MESSAGES[16].
         if (sParametre.equals(PARAM_JPEG_QUALITY))
          {
            int nValeur = vValeur.getInt();
            if (nValeur>0 && nValeur<=100)
             bTraite = true;

            if (bTraite)
             {
               params.set(PARAM_JPEG_QUALITY,nValeur);
             }
          }
         else
          if (sParametre.equals(PARAM_GPS_POSITION))
           {
             // A value that is not a WDGeoPosition gives null here and is rejected like an invalid
             // value.
             WDGeoPosition position = vValeur.checkType(WDGeoPosition.class);
             if (position!=null)
              {
                params.set(PARAM_LATITUDE , position.getLatitude().toString());
                params.set(PARAM_GPS_LONGITUDE ,  position.getLongitude().toString());
                params.set(PARAM_GPS_ALTITUDE_REF , position.getAltitude().toString());
                params.set(PARAM_GPS_TIME, Long.toString(position.getDateTime().getTimeInMillis()));
                bTraite=true;
              }
           }
         else
          if (sParametre.equals(PARAM_PREVIEW_ENABLED))
           {
             // Only changes the controller flag; the camera parameters are neither touched nor
             // pushed.
             this.autoOrientation = vValeur.getBoolean();
             return true;
           }
           else
            {
              String valeur = vValeur.getString();
              if (sParametre.equals(PARAM_ZOOM_VALUE))
               {
                 // An empty zoom value is replaced by MESSAGES[17] before the lookup.
                 if (valeur.equals(""))
                  valeur=MESSAGES[17];
               }
              else
               if (sParametre.equals(PARAM_PICTURE_SIZE_KEY))
                {
                  // Suppression des \t au cas où.
                  valeur=StringUtils.replace(valeur,"\t","");
                }
               
              // Every other parameter must match an entry of its allowed list. Zoom is stored as
              // the index of the match.
              valeur = findParameterIndex(sParametre,valeur,params);
              
              if (valeur!=null)
               {
                 bTraite=true;
                 params.set(sParametre,valeur);
               }
            }

         if (!bTraite)
          throw new MediaException(WDMSG.formatText(MESSAGES[16],vValeur.getString(), sParametre));
         // Pushes the whole cached set, including earlier changes, to the driver.
         this.camera.setParameters(params);
       }

      return true;
    }

   /**
    * In the base class, only VALUE_NONE maps to index 0; anything else gives -1, which setCameraId
    * rejects.
    */
   protected int parseFlagIndex(String valueName)
    {
      return valueName.equals(VALUE_NONE) ? 0: -1;    
    }

   /**
    * Ajoute un écouteur
    * @param listener CameraListener
    */
   public final void addListener(CameraListener listener)
    {
      if (this.listeners==null)
       this.listeners = new LinkedList<CameraListener>();

      this.listeners.add(listener);
    }

   /**
    * Runs a capture through MediaCaptureIntentTask for the current activity, stamped with the
    * current time in seconds. The camera is released first and the calling thread blocks until the
    * task ends. If the preview was running, the camera is reopened in finally, but the preview is
    * not restarted. A null or empty result returns ""; for type 2 the file is added to
    * MediaGallery before its path is returned.
    */
   public String takeSnapshot(final int type) throws MediaException 
    { 
      final Activity activity = ActivityRegistry.getCurrentActivity();
      final long now = System.currentTimeMillis()/1000;
       
      final WaitableTask thread = new MediaCaptureIntentTask(this,type,activity,now);
       
      Camera c = this.camera;
      final boolean stopPreview = c!=null?isPreviewing():false;
      try 
       { 
         this.releaseCamera(); 
         thread.waitFor(0, "", 0);
       }
      catch (Exception e) 
       {          
         // Type 2 failures use MESSAGES[14]; all other types use MESSAGES[10].
         throw new MediaException((type == 2) ? 
             WDMSG.getFormattedMessage(MESSAGES[14]) :               
             WDMSG.getFormattedMessage(MESSAGES[10]),
             e.getMessage()); 
       }
      finally
       {
         if (stopPreview)
          ensureCameraOpen();         
       }       
      
      String ret = (String) thread.getResult();
      if (ret!=null)
       {
         if (ret.equals(""))
          return "";
         
         if (type!=2)
          return ret;
            
         MediaGallery.getInstance().addFile(ret,1,0);
         return ret;            
       }

      return ""; 
    }

   /**
    * The base class reports one camera, matching setCameraId, which accepts only index 0.
    */
   public int getNumberOfCameras()
    {
      return 1;
    }

   /**
    * Returns the current value as a typed object, in contrast to getParameter, which returns the
    * allowed list. The camera index is reported one-based and without opening the camera. For
    * zoom, index 0 reads as 100, and a positive index is looked up in the allowed list: index 3 in
    * a list whose fourth entry is 130 gives 130. An index past the end logs MESSAGES[0] and gives
    * an empty WDChaine, as does a zoom read while isBooleanParameterTrue is false.
    */
   public final WDObjet getWDParameter(String sParam) throws MediaException
    {
      if (sParam.equals(ACTION_GET_SUPPORTED))
       return new WDEntier(this.cameraId+1);

      ensureCameraOpen();
      WDObjet re;
      final Camera.Parameters params = getParameters();

      if (sParam.equals(PARAM_ZOOM_VALUE))
       {
         if (isBooleanParameterTrue(params))     
          {
            int n = params.getInt(PARAM_ZOOM_VALUE);
            if (n==0)
             n=100;
            else
             if (n>0)
              {
                String t[] = StringUtils.split(getParameterValue(PARAM_ZOOM_VALUE,params));
                if (n<t.length)
                 n = ValueConverter.parseIntLenient(t[n]);
                else
                 {
                   ErrorLogger.logMessage(MESSAGES[0]);
                   n=0;
                 }
              }
             
            re = n>0?new WDEntier(n):new WDChaine();            
          }      
         else
          re = new WDChaine();
       }
      else
       if (sParam.equals(PARAM_GPS_POSITION))
        {
          // Missing latitude, longitude or altitude read as 0; the date is set only when its key
          // exists.
          WDGeoPosition position = new WDGeoPosition();
          double temp;

          String s = params.get(PARAM_LATITUDE);
          temp  = s!=null?ValueConverter.parseDecimal(s):0 ;
          position.setLatitude(temp);

          s =  params.get(PARAM_GPS_LONGITUDE);
          temp = s!=null?ValueConverter.parseDecimal(s):0;
          position.setLongitude(temp);

          s = params.get(PARAM_GPS_ALTITUDE_REF);
          temp = s!=null?ValueConverter.parseDecimal(s):0 ;
          position.setAltitude(temp);
          
          s = params.get(PARAM_GPS_TIME);
          if (s!=null)
           position.setDateTime(s);

          re = position;
        }
       else
        if (sParam.equals(PARAM_PICTURE_SIZE_KEY))
         {
           Camera.Size t = params.getPictureSize();
           // Width and height are separated by a tab, the form setParameter strips before
           // matching.
           re = new WDChaine(Integer.toString(t.width)+"\t"+Integer.toString(t.height)) ;
         }
        else
         if (sParam.equals(PARAM_JPEG_QUALITY))
          {
            String s = params.get(PARAM_JPEG_QUALITY);
             re = (s!=null)?new WDEntier(s):new WDChaine();
          }
         else
          if (sParam.equals(PARAM_PREVIEW_ENABLED))
           {
             re = new WDBooleen(this.autoOrientation);
           }
          else
           {
            // Any other name returns the raw driver value and raises MESSAGES[1] when the key is
            // missing.
            String s = params.get(sParam);
            if (s==null)
             throw new MediaException(WDMSG.formatText(MESSAGES[1],sParam));

            re = new WDChaine(s!=null?s:"");
            }

      return re;
    }

   /**
    * Asserts that no camera other than index 0 has been chosen, records index 0, then opens the
    * platform's default camera.
    */
   protected Camera openCamera()
    {
      ErrorLogger.checkAssertion(this.cameraId<=0,MESSAGES[12]);
      this.cameraId=DEFAULT_INDEX;
      return Camera.open();  
    }

   /**
    * Stops the preview before release, because a released Camera cannot be used again. The cached
    * parameters are kept so ensureCameraOpen can apply them again. The orientation listener is
    * disabled, not dropped, so it can be enabled again.
    */
   public final synchronized void releaseCamera()
    {
      stopPreview();
      if (this.camera != null)
       {
         this.camera.release();
         this.camera = null;
       }

      if (this.orientationListener!= null)
       this.orientationListener.disable();
    }

   /**
    * Opens the camera only when none is held and applies any cached parameters to it. Any failure
    * becomes MESSAGES[9]. The orientation listener is made once from the current activity's
    * application context and is enabled on every call.
    */
   public final synchronized void ensureCameraOpen() throws MediaException
    {
      if (this.camera == null)
       {
         try
          {         
            this.camera = openCamera();
            if (this.parameters!=null)
             this.camera.setParameters(this.parameters);        
          }
         catch(Exception e)
          {          
            throw new MediaException(WDMSG.getFormattedMessage(MESSAGES[9]));
          }
       }

      if (this.orientationListener == null)
       this.orientationListener = new OrientationListener(this,ActivityRegistry.getCurrentActivity().getApplicationContext());
      this.orientationListener.enable();
    }

   @SuppressWarnings("unchecked")
  protected void setCameraDisplayOrientation() 
   {
     // Below FROYO, or with no camera, nothing is done.
     if (SystemInfo.getSdkVersion()<AndroidVersion.FROYO.getNumero() || this.camera==null)
      return; 

     try 
      {
        // The method is found by reflection so the class can still load where that Camera method
        // does not exist; failures are logged with MESSAGES[3].
        Method method = Camera.class.getMethod(MESSAGES[2], Integer.TYPE);
        // Computes (90 - rotation + 360) mod 360: a rotation of 0 gives 90 and a rotation of 90
        // gives 0.
        method.invoke(this.camera,
                        (90-ScreenDensity.getRotation(ActivityRegistry.getCurrentActivity())+360) % 360);
      } 
     catch (Exception e)
      {
        ErrorLogger.logException(MESSAGES[3],e);
      }
   }

    //Default values
   protected void resetParameters()
    {
      // The next getParameters call then fetches a fresh set from the driver, and takePicture uses
      // the orientation again.
      this.parameters = null;
      this.autoOrientation = true;
    }

   public void stopPreview()
     {
       if (this.camera != null) 
        {
          // The preview callback is cleared before the preview stops; nothing is done while the
          // camera is released.
          this.camera.setPreviewCallback(null);
          this.camera.stopPreview();
          this.previewing = false;
        }   
     }

   public boolean isPreviewing()
    {
      return this.previewing;
    }

   public boolean isRecording()
    {
      // True from a successful startVideoRecording until stopRecorder or a failed start clears the
      // recorder.
      return this.recorder!=null;
    }
}
