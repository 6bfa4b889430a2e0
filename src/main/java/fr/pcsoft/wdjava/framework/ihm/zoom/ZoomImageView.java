package fr.pcsoft.wdjava.framework.ihm.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import fr.pcsoft.wdjava.framework.log.ErrorLogger;

public class ZoomImageView extends ImageView
{
	// Constantes
	private final static int ANIMATION_DURATION = 300; // (ms)
	private final static int FLING_VELOCITY = 800;
	private final static int DOUBLE_TAP_DURATION = 300; // (ms)
	private final static int SNAP_DELAY = 50; // (ms)
	
	private final static String STRINGS[]=
	{
		decode(toChars("")),
		decode(toChars("")),
	};

	private static String decode(char[] t)
	{
		for(int i=t.length;i-->0;)
		{
			switch(i%5)
			{
				case 0 : t[i]^=70; break;
				case 1 : t[i]^=37; break;
				case 2 : t[i]^=50; break;
				case 3 : t[i]^=77; break;
				default: t[i]^=51; break;
			}
		}
		return new String(t).intern();
	}
	

	private static char[] toChars(String s)
	{
		final char[] t=s.toCharArray();
		if(t.length<2)
		{
			t[0] ^= 0x33;
		}
		return t;
	}
	
	/**
	 * Nombre de pointeurs pour un événement
	 * 
	 * @param event événement de geste.
	 * 
	 * @return nombre de pointeurs (toujours 1 ici)
	 */
	protected int getPointerCount(final MotionEvent event)
	{
		return 1;
	}
	
	/**
	 * Indique la zone effectivement occupée par l'image, déduite de la matrice d'affichage.
	 * 
	 * @return les bounds (zone rectangulaire), en virt., ou null si pas d'image.
	 */
	protected RectF getImageBounds()
	{
		Bitmap bitmap=getDrawnBitmap();
		if(bitmap==null)
		{
			return null;
		}
		else
		{
			float imageWidth=(float)bitmap.getWidth();
			float imageHeight=(float)bitmap.getHeight();

			RectF rect=new RectF();
			Matrix m=getDisplayMatrix();
			rect.set(0,0,imageWidth,imageHeight);
			m.mapRect(rect);
			return rect;
		}
	}

	/**
	 * Modifie le zoom de l'image (sans gestuelle) (0.1=10% 0.5=50% 2=200% ...)
	 * 
	 * @param percentage pourcentage zoom (>0)!
	 */
	public void setScale(float percentage)
	{
		RectF rect=getImageBounds();
		if(rect==null)
		{
			return;
		}
		// Si le nouveau % sort des bornes, on élargit les bornes
		if(percentage<minScale)
		{
			minScale=percentage-((percentage*10)/100);
		}
		else if(percentage>maxScale)
		{
			maxScale=((percentage*10)/100)+percentage;
		}
		zoomAt(percentage,rect.centerX(),rect.centerY());
	}
	
	/**
	 * Abstraction du ScaleDetector
	 */
	protected boolean isScaling()
	{
		return false;
	}

	/**
	 * Vrai si l'événement est un "ACTION_UP", ce que l'on gère comme étant la fin du geste pour faire un retour du Zoom si besoin
	 * 
	 * @param event MotionEvent
	 * 
	 * @return vrai si action up
	 */
	protected boolean isActionUp(final MotionEvent event)
	{
		return event.getAction()==MotionEvent.ACTION_UP;
	}
	
	/**
	 * Déplace l'image en X et en Y, en restant dans les limites de la vue.
	 * 
	 * @param distanceX offset x à appliquer
	 * @param distanceY offset y
	 */
	protected void constrainTranslation(float distanceX,float distanceY)
	{
		RectF rect=getImageBounds();
		if(rect==null)
		{
			return;
		}

		int viewHeight=getViewHeight();
		int viewWidth=getWidth();
		
		if(rect.top>=0 && rect.bottom<=viewHeight)
		{
			distanceY=0;
		}
		if(rect.left>=0 && rect.right<=viewWidth)
		{
			distanceX=0;
		}
		if(rect.top+distanceY>=0 && rect.bottom>viewHeight)
		{
			distanceY=(int)(0-rect.top);
		}
		if(rect.bottom+distanceY<=viewHeight && rect.top<0)
		{
			distanceY=(int)(viewHeight-rect.bottom);
		}
		if(rect.left+distanceX>=0)
		{
			distanceX=(int)(0-rect.left);
		}
		if(rect.right+distanceX<=viewWidth)
		{
			distanceX=(int)(viewWidth-rect.right);
		}
		translateImage(distanceX,distanceY);
		applyBoundsCorrection();
	}
	
	/**
	 * Applique un zoom de zoomScale à l'image.
	 * 
	 * @param value amplitude du zoom
	 * @param fFocalX X Centre
	 * @param fFocalY Y Centre
	 */
	protected void zoomAt(float value,float fFocalX,float fFocalY)
	{
		value = Math.min(maxScale,Math.max(minScale,value));
		scaleImage(value/getMatrixScale(),fFocalX,fFocalY);
		
		onScaleChanged(value);
		applyBoundsCorrection();
	}
	
	/**
	 * Méthode qui change une échelle de façon progressive, selon la valeur cible (0.1, 2, ...) et dans le temps fixé.
	 * La translation est fixée par X et Y (centre de zoom)
	 * 
	 * @param targetScale échelle cible
	 * @param centerX X/virt
	 * @param centerY Y/virt
	 * @param duration durée de l'animation en ms
	 */
	protected void animateZoom(final float targetScale,final float centerX,final float centerY,int duration)
	{
		final float startScale=getMatrixScale();
		final long startTime=System.currentTimeMillis();
		getHandler().post(new AnimationStep(this,duration,startTime,startScale,(targetScale-startScale)/(float)duration,centerX,centerY));
	}
	
	/**
	 * Méthode de translation animée de l'image en X/Y.
	 * 
	 * @param targetX X à appliquer, en virt.
	 * @param targetY Y à appliquer, en virt.
	 * @param duration durée en ms
	 */
	protected void animateTranslation(final float targetX,final float targetY,int duration)
	{
		final long startTime=System.currentTimeMillis();
		getHandler().post(new TranslationStep(this,duration,startTime,targetX,targetY));
	}
	
	/**
	 * Méthode interne de déplacement de l'image (scroll).
	 * 
	 * @param distanceX décalage X (en virt.)
	 * @param distanceY décalage Y (en virt.)
	 */
	private void translateImage(float distanceX,float distanceY)
	{
		if(distanceX==0 && distanceY==0)
		{
			return;
		}
		if(userMatrix==null)
		{
			userMatrix=new Matrix();
		}
		userMatrix.postTranslate(distanceX,distanceY);
		setImageMatrix(getDisplayMatrix());
	}
	
	/**
	 * Méthode interne de Zoom.
	 * 
	 * @param scaleValue amplitude du Zoom
	 * @param focusX Centre du zoom, X/virtuel
	 * @param focusY Centre du zoom, Y/virtuel
	 */
	private void scaleImage(float scaleValue,float focusX,float focusY)
	{
		if(userMatrix==null)
		{
			userMatrix=new Matrix();
		}
		userMatrix.postScale(scaleValue,scaleValue,focusX,focusY);
		setImageMatrix(getDisplayMatrix());
	}
	
	/**
	 * Indique l'état actuel du Zoom.
	 * 
	 * @return échelle X de la matrice utilisateur, 1 si aucune matrice
	 */
	final float getMatrixScale()
	{
		return userMatrix!=null?getMatrixValue(userMatrix,Matrix.MSCALE_X):1;
	}
	
	/**
	 * Récupère un élément de la matrice de transformation de l'image.
	 * 
	 * @param matrix matrice
	 * @param what 0=MSCALE_X ...
	 * 
	 * @return donnée demandée
	 */
	private float getMatrixValue(Matrix matrix,int what)
	{
		if(matrixValues==null)
		{
			matrixValues=new float[9];
		}
		matrix.getValues(matrixValues);
		if(what>=0 && what<matrixValues.length)
		{
			return matrixValues[what];
		}
		else
		{
			ErrorLogger.log(STRINGS[1]);
			return 0;
		}
	}
	
	/**
	 * Retourne la différence (en X et Y, en virt.) entre le bounds de l'image et le bounds du ImageView
	 * 
	 * @return différence entre bounds de la view/bounds du drawable
	 */
	final PointF getBoundsCorrection()
	{
		RectF rect=getImageBounds();
		if(rect==null)
		{
			return null;
		}

		float imageHeight=rect.height();
		float imageWidth=rect.width();
		
		int viewHeight=getViewHeight();
		int viewWidth=getWidth();
		PointF out=new PointF();

		if(imageHeight<viewHeight)
		{
			out.y=(((viewHeight-imageHeight)/2)-rect.top);
		}
		else if(rect.top>0)
		{
			out.y=-rect.top;
		}
		else if(rect.bottom<viewHeight)
		{
			out.y=(viewHeight-rect.bottom);
		}

		if(imageWidth<viewWidth)
		{
			out.x=(((viewWidth-imageWidth)/2)-rect.left);
		}
		else if(rect.left>0)
		{
			out.x=-rect.left;
		}
		else if(rect.right<viewWidth)
		{
			out.x=(viewWidth-rect.right);
		}
		
		return out;
	}
	
	/**
	 * Récupère l'image.
	 * 
	 * @return Image
	 */
	private final Bitmap getDrawnBitmap()
	{
		Drawable d=getDrawable();
		if(d!=null && d instanceof BitmapDrawable)
		{
			return ((BitmapDrawable)d).getBitmap();
		}
		return null;
	}
	
	/**
	 * Applique un correctif (calculé par getBoundsCorrection()) 
	 */
	private void applyBoundsCorrection()
	{
		PointF delta=getBoundsCorrection();
		if(delta!=null && (delta.x!=0 || delta.y!=0))
		{
			translateImage(delta.x,delta.y);
		}
	}
	
	/**
	 * Renvoie la Display Matrix (matrice associée au display de l'image). La userMatrix peut être nulle, auquel cas on renvoie la matrice de base.
	 * 
	 * @return Display Matrix (base * user)
	 */
	private final Matrix getDisplayMatrix()
	{
		if(userMatrix==null)
		{
			return baseMatrix;
		}
		else
		{
			if(displayMatrix==null)
			{
				displayMatrix=new Matrix(baseMatrix);
			}
			else
			{
				displayMatrix.set(baseMatrix);
			}
			displayMatrix.postConcat(userMatrix);
		}
		return displayMatrix;
	}
	
	// Mode de gestes pour l'image.
	protected GestureDetector gestureDetector;
	protected ZoomMode gestureMode=ZoomMode.SIMPLE;

	boolean scrollEnabled=false;
	boolean doubleTapZoomEnabled=false;
	
	// Matrices
	private Matrix baseMatrix=new Matrix();
	private Matrix userMatrix=new Matrix();
	private Matrix displayMatrix=null;
	protected float matrixValues[]=null;
	
	
	// Gestion du scale, extrêmes, ...
	protected float maxScale=1f;
	protected float minScale=0.9f;
	protected float baseScale=0.9f;
	protected float currentScale=1f;	
	
	protected float minZoomStep=0.1f;
	protected float maxZoomStep=0.1f;
	
	protected Handler animHandler=null;
	
	protected ZoomListener listener=null;
	
	public ZoomImageView(Context context)
	{
		super(context);
	}
	
	
	private float easeOutCubic (float t,float b,float c,float d)
	{
		t=t/d-1;
		return c*(t*t*t+1)+b;
	}
	
	/**
	 * Méthode pour modifier le mode de zoom (simple, pinch...)
	 * Default = ZoomMode.SIMPLE
	 * 
	 * @param zm mode de zoom possible
	 */	
	public void setGestureMode(ZoomMode zm)
	{
		gestureMode=zm;
		if(isZoomEnabled())
		{
			initGestureDetector();
		}
	}
	
	/**
	 * Passe un objet de type ZoomListener pour gérer les événements (fling, scroll, ...)
	 * 
	 * @param listener
	 */
	public final void setListener(ZoomListener listener)
	{
		this.listener=listener;
	}
	
	/**
	 * Active une fonctionalité de déplacement (une fois zoomé, un geste droite/gauche va "défiler l'image")
	 * 
	 * @param enabled activé/désactivé
	 */
	public void setScrollEnabled(final boolean enabled)
	{
		this.scrollEnabled=enabled;		
		if(enabled)
		{
			initGestureDetector();
		}
	}
	
	/**
	 * Appelée après chaque changement d'échelle, à surcharger si besoin
	 * 
	 * @param scale nouvelle échelle
	 */
	protected void onScaleChanged(float scale)
	{
	}
	
	/**
	 * Retourne l'échelle courante.
	 * 
	 * @return échelle courante
	 */
	public final float getCurrentScale()
	{
		return currentScale;
	}
	
	/**
	 * Retourne le listener des événements de gestes.
	 * 
	 * @return listener, ou null
	 */
	public final ZoomListener getListener()
	{
		return listener;
	}
	
	/**
	 * Libère les ressources (matrices, détecteur de gestes, handler, listener).
	 */
	public void reset()
	{
		baseMatrix=null;
		userMatrix=null;
		displayMatrix=null;
		matrixValues=null;
		gestureDetector=null;
		animHandler=null;
		listener=null;
	}
	
	/**
	 * Active/désactive le double Click pour zoomer/dézoomer
	 * 
	 * @param enabled activé/désactivé
	 */
	public final void setDoubleTapZoomEnabled(final boolean enabled)
	{
		this.doubleTapZoomEnabled=enabled;
	}
	
	/**
	 * Modifie la valeur de Zoom min
	 * 
	 * @param value % (plus petit)
	 */
	public final void setMinZoom(int value)
	{
		this.minScale=Math.min(100,value)/100f;
	}
	
	/**
	 * Modifie le zoom max. Lorsque l'on atteint cette valeur, on ne peut pas aller plus loin.
	 * 
	 * @param value % (ex: 200%)
	 */
	public final void setMaxZoom(int value)
	{
		this.maxScale=Math.max(100,value)/100f;
	}
	
	/**
	 * Réinitialise les matrices et calcule l'échelle initiale de l'image selon le mode de cadrage donné.
	 * 
	 * @param mode mode de cadrage
	 */
	public final void setFitMode(int mode)
	{
		baseMatrix.reset();
		if(userMatrix!=null)
		{
			userMatrix.reset();
		}

		if(!isZoomEnabled())
		{
			baseMatrix.setRectToRect(getDrawableBounds(),getViewBounds(),Matrix.ScaleToFit.FILL);
		}
		else
		{
			float newScale=1f;
			Bitmap bitmap= getDrawnBitmap();
			if (bitmap != null)
			{
			  float fWidthScale = (float) getViewWidth() / bitmap.getWidth();
			  float fHeightScale = (float) getViewHeight() / bitmap.getHeight();
			  switch(mode)
			  {
				  case 5:
				  case 72:
					  newScale=Math.min(fWidthScale,fHeightScale);
					  break;
				  case 7:
				  case 8:
					  newScale=Math.max(fWidthScale,fHeightScale);
					  break;
				  case 9:
				  case 10:
					  newScale=Math.min(1f,Math.min(fWidthScale,fHeightScale));
					  break;
				  case 67:
				  case 78:
					  break;
				  default:
					  ErrorLogger.log(STRINGS[0]);
					  break;
			  }
			  scaleImage(newScale,0,0);			  
			  translateImage((getViewWidth()-bitmap.getWidth()*newScale)/2,(getViewHeight()-bitmap.getHeight()*newScale)/2);
			  currentScale=newScale;
			  baseScale=newScale;
			  minZoomStep=(minScale*10)/100f;
			  maxZoomStep=(maxScale*10)/100f;
			  minScale=baseScale-minZoomStep;
			  maxScale+=maxZoomStep;
			}
		}
		setImageMatrix(getDisplayMatrix());
	}
	
	/**
	 * Renvoie le bounds du drawable
	 * 
	 * @return bounds du drawable
	 */
	protected RectF getDrawableBounds()
	{
		Bitmap bitmap=getDrawnBitmap();
		if(bitmap!=null)
		{
			return new RectF(0,0,bitmap.getWidth(),bitmap.getHeight());
		}
		else
		{
			return new RectF();
		}
	}

	/**
	 * Zoom actif ? (mode de geste différent de ZoomMode.AUCUN)
	 * 
	 * @return vrai si le zoom est actif
	 */
	public final boolean isZoomEnabled()
	{
		return gestureMode!=ZoomMode.AUCUN;
	}
	
	/**
	 * Hauteur de la view, lue dans les paramètres de layout.
	 * 
	 * @return Hauteur
	 */
	public final int getViewHeight()
	{
		return getLayoutParams().height;
	}
	
	/**
	 * Largeur de la view, lue dans les paramètres de layout.
	 * 
	 * @return Largeur
	 */
	public final int getViewWidth()
	{
		return getLayoutParams().width;
	}
	
	/**
	 * Retourne le View bounds actuelles
	 * 
	 * @return RectF
	 */
	protected RectF getViewBounds()
	{
		return new RectF(0, 0,getViewWidth(),getViewHeight());
	}

	
	/**
	 * Crée le détecteur de gestes s'il n'existe pas encore.
	 */
	public void initGestureDetector()
	{
		if(gestureDetector==null)
		{
			gestureDetector=new GestureDetector(getContext(),new ZoomGestureListener(this),null);
		}
	}
	
	/**
	 * Événements
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(!isScaling() && gestureDetector!=null)
		{
			gestureDetector.onTouchEvent(event);
		}
		if(isActionUp(event) && isZoomEnabled())
		{
			if(getMatrixScale()<minScale+minZoomStep)
			{
				animateZoomToCenter(minScale+minZoomStep,50);
			}
			else if(currentScale>maxScale-maxZoomStep)
			{
				animateZoomToCenter(maxScale-maxZoomStep,50);
			}
		}
		return super.onTouchEvent(event);
	}
	
	public void disableGestures()
	{
		this.gestureMode=ZoomMode.AUCUN;
	}
	
	
	public final Handler getAnimHandler()
	{
	  if(animHandler==null)
	  {
	    animHandler=new Handler();
	  }
	  return animHandler;
	}
	
	private void animateZoomToCenter(float to,int stepDuration)
	{
		animateZoom(to,getViewWidth()/2f,getViewHeight()/2f,stepDuration);
	}
}
