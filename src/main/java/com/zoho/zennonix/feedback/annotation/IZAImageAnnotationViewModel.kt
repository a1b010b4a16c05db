/*
 * Holds the state behind an image annotation view and turns touches into annotations on a loaded
 * image. An image is decoded from a resource or content URI to fit the view, and a second bitmap
 * is derived from it through the injected BitmapTransform. Portrait and landscape each keep their
 * own freehand, blur, arrow and rectangle strokes plus smart mask paths. onTouchDown starts a
 * stroke for the current draw style and logs that style in actionHistory, onTouchMove extends it,
 * and ACTION_UP finishes arrows. On each setup, strokes from the orientation not in use are mapped
 * into the current image bounds for drawOnCanvas. The scratch rectangles touchBounds and
 * pathBounds and the shared transformMatrix are written by one call and read by the next, so that
 * call order matters.
 */
package com.zoho.zennonix.feedback.annotation

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.zennonix.feedback.R

import app.path.ops.BitmapTransform
import app.path.ops.Point2

import androidx.core.view.GestureDetectorCompat

import zennonix.logging.ZennonixLogger

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * The BitmapTransform turns imageBitmap into processedBitmap, and both the smart mask patches and
 * the blur crops are copied from that result.
 */
internal class IZAImageAnnotationViewModel(private val action: BitmapTransform) :
  ViewModel() {

  /**
   * Position of the latest ACTION_DOWN; each move rebuilds the newest blur path as a straight
   * segment from this point.
   */
  private var downX: Float = 0f
  private var downY: Float = 0f

  /**
   * True when the configuration orientation is portrait. setImageBitmapWithAdjustedDimensions sets
   * it, and every touch, draw and erase method uses it to pick which set of lists to work on.
   */
  var portraitMode = false
  /**
   * Centering offset of the image inside the view, computed as (measured size - bitmap size) / 2.
   * A 1080-wide view with a 1000-wide bitmap gives 40; a bitmap wider than the view gives a
   * negative value.
   */
  var offsetX: Float = 0f
  var offsetY: Float = 0f
  /**
   * A 1x1 bitmap created on the first setup. Each new blur path gets it as its bitmap at the same
   * index until a crop replaces it.
   */
  var placeholderBitmap: Bitmap? = null
  var imageBitmap: Bitmap? = null
  /**
   * Output of the transform on imageBitmap, rebuilt on every setup; clipTouchBoundsToImage and
   * cropSelectedRegion dereference it, so it must be set before they run.
   */
  var processedBitmap: Bitmap? = null
  /**
   * Ratio of image diagonals between orientations, used to scale pen widths when the orientation
   * differs from the first one seen. A portrait diagonal of 1000 and a landscape diagonal of 500
   * give portraitScale 2.
   */
  var landscapeScale: Float = 0f
  var portraitScale: Float = 0f
  /**
   * Read by setupImage for paint colors, the image source and the two stroke widths.
   */
  var styleAttributes: TypedArray? = null
  /**
   * Bitmap size recorded the first time each orientation is set up; zero means that orientation
   * has not been seen yet, which the scale computations check.
   */
  var portraitHeight: Int = 0
  var portraitWidth: Int = 0
  var landscapeWidth: Int = 0
  var landscapeHeight: Int = 0

  /**
   * Must be assigned before onTouchEvent, which passes every event to it first.
   */
  lateinit var detector: GestureDetectorCompat

  /**
   * Offsets recorded together with the image bounds the first time each orientation is set up.
   */
  var portraitOffsetX: Float = 0f
  var portraitOffsetY: Float = 0f

  // 0: arrow, 1: blur, 2: freehand, 3: rectangle
  var drawStyle = MutableLiveData(2)
  var landscapeOffsetX: Float = 0f
  var landscapeOffsetY: Float = 0f

  /**
   * Erase hit margin in pixels, set by updateTouchSlop; it widens the mask bounds on every side
   * during eraseAt.
   */
  private var touchSlop = 0

  /**
   * Set to false when an arrow drag starts, and to true on ACTION_UP and in clearAllPaths. While
   * false, drawOnCanvas draws the newest arrow half transparent; once true, it stores that arrow's
   * path.
   */
  var arrowDone = false
  /**
   * initialOrientation stays -1 until the first setup captures it; pen widths are scaled only when
   * currentOrientation differs from it.
   */
  var currentOrientation: Int = 0
  var initialOrientation: Int = -1

  /**
   * Shared matrix; orientation mapping sets it with setRectToRect and the smart mask updates
   * overwrite it with setScale, so its contents hold only until the next of those calls.
   */
  val transformMatrix = Matrix()
  /**
   * Passed as the padding output of BitmapFactory.decodeFileDescriptor, which may overwrite its -1
   * values.
   */
  val decodeRect = Rect(-1, -1, -1, -1)

  /**
   * Copies of the lists given to setSmartMaskPaths; re-enabling the smart mask restores the
   * working lists from these, so erased masks reappear.
   */
  private val savedPortraitMaskPaths: ArrayList<Path> = ArrayList()
  private val savedLandscapeMaskPaths: ArrayList<Path> = ArrayList()

  /**
   * Working smart mask lists; eraseAt removes entries from these, and the update methods read
   * them.
   */
  private val portraitSmartMaskPaths: ArrayList<Path> = ArrayList()
  private val landscapeSmartMaskPaths: ArrayList<Path> = ArrayList()

  private var smartMaskEnabled = MutableLiveData(true)

  /**
   * Image rectangle in view coordinates for each orientation, set only while empty. When the other
   * orientation's rectangle is non-empty, setup maps that orientation's strokes into this one.
   */
  val portraitImageBounds = RectF()
  val landscapeImageBounds = RectF()

  /**
   * Parallel to the blur path list of the same orientation: index i holds the crop drawn for blur
   * path i.
   */
  val portraitBlurBitmaps = ArrayList<Bitmap>(2)
  /**
   * Crops for blur paths mapped in from the other orientation, parallel to the matching blur
   * transform path list.
   */
  val portraitBlurTransformBitmaps = ArrayList<Bitmap>()

  val landscapeBlurBitmaps = ArrayList<Bitmap>(2)
  val landscapeBlurTransformBitmaps = ArrayList<Bitmap>()
  /**
   * Strokes drawn while in portrait, in view coordinates.
   */
  val portraitFreehandPaths: ArrayList<Path> = ArrayList(2)
  val portraitBlurPaths: ArrayList<Path> = ArrayList(2)
  val portraitArrowPaths: ArrayList<Path> = ArrayList(2)
  /**
   * Each entry holds two points: [0] is the down point and [1] is the opposite corner, which moves
   * with the finger.
   */
  val portraitRectangleCoordinates: ArrayList<ArrayList<Point2>> = ArrayList(2)

  /**
   * Each entry holds the tail at [0] and the dragged head at [1]; createArrowPath turns it into
   * the drawn shape.
   */
  val portraitArrowCoordinates: ArrayList<ArrayList<Point2>> = ArrayList(2)

  /**
   * Landscape freehand strokes mapped into portrait coordinates, rebuilt on each portrait setup.
   */
  val landscapeFreehandTransformPaths = ArrayList<Path>()
  /**
   * Landscape blur paths mapped into portrait coordinates, parallel to
   * portraitBlurTransformBitmaps.
   */
  val portraitBlurTransformPaths = ArrayList<Path>()

  /**
   * Smart mask paths that passed clipTouchBoundsToImage for each orientation, mixing that
   * orientation's own paths with scaled paths from the other; these are what get drawn and
   * hit-tested.
   */
  val portraitSmartMaskTransformPaths = ArrayList<Path>()
  val landscapeSmartMaskTransformPaths = ArrayList<Path>()

  /**
   * Landscape arrows mapped into portrait; transformedRectanglePaths holds landscape rectangles
   * mapped into portrait as closed paths.
   */
  val landscapeArrowTransformPaths = ArrayList<Path>()
  val transformedRectanglePaths = ArrayList<Path>()
  /**
   * The next four lists hold portrait freehand, blur and arrow strokes mapped into landscape
   * coordinates; the rectangle list below is their counterpart.
   */
  val portraitFreehandTransformPaths = ArrayList<Path>()
  val landscapeBlurTransformPaths = ArrayList<Path>()
  val portraitArrowTransformPaths = ArrayList<Path>()

  val landscapeRectangleTransformPaths = ArrayList<Path>()
  /**
   * Strokes drawn while in landscape, with the same layout as the portrait lists above.
   */
  var landscapeFreehandPaths: ArrayList<Path> = ArrayList(2)
  var landscapeBlurPaths: ArrayList<Path> = ArrayList(2)
  var landscapeArrowPaths: ArrayList<Path> = ArrayList(2)
  var landscapeRectangleCoordinates: ArrayList<ArrayList<Point2>> =
    ArrayList(2)

  var landscapeArrowCoordinates: ArrayList<ArrayList<Point2>> = ArrayList(2)
  /**
   * Scratch rectangle written by computeTouchBounds, computeBoundsWithOffset and
   * computeClippedBounds, then read right away by clipping, cropping, drawing and erasing.
   */
  var touchBounds: RectF = RectF()

  /**
   * Scratch bounds written by computePathBounds and computeClippedBounds; blur drawing uses its
   * left and top as the draw position.
   */
  val pathBounds: RectF = RectF()

  /**
   * 30, 20, 4 and 8 degrees in radians. The arrow's outer barbs use 8 degrees at the tail and 30
   * at the head; the inner shaft points use 4 and 20.
   */
  private val arrowWideAngle = PI / 6f
  private val arrowNarrowAngle = PI / 9f
  private val arrowTinyAngle = PI / 45f
  private val arrowSmallAngle = PI / 22.5f

  // Draw style of each recorded action, keyed by its order
  var actionHistory = HashMap<Int, Int>()

  /**
   * Freehand strokes use strokePaint, rectangles use secondaryStrokePaint and arrows use the
   * filled arrowPaint; setupImage sets their colors and styles.
   */
  val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
  val secondaryStrokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
  val arrowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
  /**
   * Maps each position in a smart mask transform list to its source: i >= 0 is index i of the same
   * orientation's list, and -(j + 1) is index j of the other orientation's list, so -1 means index
   * 0.
   */
  private val portraitSmartMaskIndexMap = HashMap<Int, Int>()
  private val landscapeSmartMaskIndexMap = HashMap<Int, Int>()

  fun createPath(): Path = Path()

  /**
   * Builds a closed arrow outline from path[0] (tail) to path[1] (head). Each barb is where a line
   * through the tail at theta plus or minus a small angle meets a line through the head at theta
   * minus or plus a larger angle. For a horizontal arrow of length 100, the inner points land near
   * (84, ±5.9) and the outer barbs near (80, ±11.3), so the shaft tapers from the tail and widens
   * into the head.
   */
  fun createArrowPath(path: ArrayList<Point2>): Path {
    val x1 = path[0].x
    val y1 = path[0].y
    val x2 = path[1].x
    val y2 = path[1].y
    val dx = (x2 - x1).toDouble()
    val theta = atan((y2 - y1) / (x2 - x1).toDouble())
    val topTriLeftSlope = tan(theta + arrowSmallAngle)
    val topTriRightSlope = tan(theta - arrowWideAngle)
    val bottomTriLeftSlope = tan((theta - arrowSmallAngle))
    val bottomTriRightSlope = tan((theta + arrowWideAngle))

    // Solves y1 + m1(x - x1) = y2 + m2(x - x2) for x, with m1 the line through the tail and m2 the
    // line through the head; the Y lines give the matching height.
    val topLeftX = ((y1 - y2) - topTriLeftSlope * x1 + topTriRightSlope * x2) / (topTriRightSlope - topTriLeftSlope)
    val topLeftY = (topTriLeftSlope * dx * topTriRightSlope + (y1 * topTriRightSlope - y2 * topTriLeftSlope)) / (topTriRightSlope - topTriLeftSlope)
    val bottomRightX = ((y1 - y2) - bottomTriLeftSlope * x1 + bottomTriRightSlope * x2) / (bottomTriRightSlope - bottomTriLeftSlope)
    val bottomRightY = (bottomTriLeftSlope * dx * bottomTriRightSlope + (y1 * bottomTriRightSlope - y2 * bottomTriLeftSlope)) / (bottomTriRightSlope - bottomTriLeftSlope)

    val topTinyTriLeftSlope = tan((theta + arrowTinyAngle))
    val topTinyTriRightSlope = tan((theta - arrowNarrowAngle))
    val bottomTinyTriLeftSlope = tan((theta - arrowTinyAngle))
    val bottomTinyTriRightSlope = tan((theta + arrowNarrowAngle))

    val topMiddleX = ((y1 - y2) - topTinyTriLeftSlope * x1 + topTinyTriRightSlope * x2) / (topTinyTriRightSlope - topTinyTriLeftSlope)
    val topMiddleY = (topTinyTriLeftSlope * dx * topTinyTriRightSlope + (y1 * topTinyTriRightSlope - y2 * topTinyTriLeftSlope)) / (topTinyTriRightSlope - topTinyTriLeftSlope)
    val bottomMiddleX = ((y1 - y2) - bottomTinyTriLeftSlope * x1 + bottomTinyTriRightSlope * x2) / (bottomTinyTriRightSlope - bottomTinyTriLeftSlope)
    val bottomMiddleY = (dx * bottomTinyTriLeftSlope * bottomTinyTriRightSlope + (y1 * bottomTinyTriRightSlope - y2 * bottomTinyTriLeftSlope)) / (bottomTinyTriRightSlope - bottomTinyTriLeftSlope)
    // Outline order is tail, lower shaft point, lower barb, tip, upper barb, upper shaft point,
    // tail.
    return Path().apply {
      moveTo(x1, y1)
      lineTo(bottomMiddleX.toFloat(), bottomMiddleY.toFloat())
      lineTo(bottomRightX.toFloat(), bottomRightY.toFloat())
      lineTo(x2, y2)
      lineTo(topLeftX.toFloat(), topLeftY.toFloat())
      lineTo(topMiddleX.toFloat(), topMiddleY.toFloat())
      lineTo(x1, y1)
    }
  }

  /**
   * The tag's string must parse as an Int; a missing or non-numeric tag makes toInt throw
   * NumberFormatException, and a number outside 0..3 throws RuntimeException.
   */
  fun setDrawStyleFromTag(view: View) {
    val drawStyleValue = view.tag.toString().toInt()
    if (drawStyleValue in 0..3) drawStyle.value = drawStyleValue
    else throw RuntimeException(
      "You are trying to set an invalid drawStyleValue : $drawStyleValue"
    )
  }

  /**
   * Expects options already filled by a bounds-only decode. If either side exceeds the request,
   * density scaling is enabled so the decoder scales by inTargetDensity / inDensity along the side
   * with the larger overshoot. A 4000x3000 image with a 1000x1000 request has ratios 4 and 3, so
   * density 4000 and target 1000 give 1000x750.
   */
  fun calculateDecodeOptions(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): BitmapFactory.Options {

    // Raw height and width of image
    val height = options.outHeight
    val width = options.outWidth
    if (width > reqWidth || height > reqHeight) {
      options.inScaled = true
      if (height / reqHeight.toDouble() > width / reqWidth.toDouble()) {
        if (reqHeight >= height) {
          options.inDensity = width
          options.inTargetDensity = reqWidth
        } else {
          options.inDensity = height
          options.inTargetDensity = reqHeight
        }
      } else {
        if (reqWidth >= width) {
          options.inDensity = height
          options.inTargetDensity = reqHeight
        } else {
          options.inDensity = width
          options.inTargetDensity = reqWidth
        }
      }
    } else {
      options.inScaled = false
    }
    // Cleared so the same options object can run the real decode.
    options.inJustDecodeBounds = false
    return options
  }

  /**
   * penWidthValues[0] is the rectangle width and penWidthValues[1] is the freehand width, matching
   * the order setupImage passes them in.
   */
  fun setImageBitmapWithAdjustedDimensions(
    penWidthValues: FloatArray,
    annotationView: IZAImageAnnotation
  ) {
    if (placeholderBitmap == null) {
      placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
    currentOrientation = annotationView.resources.configuration.orientation

    // Only the first call records the starting orientation, which later sets the pen widths apart.
    if (initialOrientation == -1) {
      initialOrientation = currentOrientation
    }
    portraitMode = currentOrientation == Configuration.ORIENTATION_PORTRAIT
    // Orientation fields are already updated when this returns, but bounds, the processed bitmap
    // and the paints are left as they were.
    if (imageBitmap == null) {
      ZennonixLogger.logMessage("ZennonixFeedback: Image is null. Returning from setImageBitmapWithAdjustedDimensions")
      return
    }
    val bitmap = imageBitmap!!
    offsetX = (annotationView.measuredWidth - bitmap.width) / 2f
    offsetY = (annotationView.measuredHeight - bitmap.height) / 2f

    processedBitmap = action.transform(annotationView.context, bitmap)


    if (portraitMode) {
      // Bounds are recorded only the first time portrait is seen, so later calls keep that layout
      // even if the offset changes.
      if (portraitImageBounds.isEmpty) {
        portraitWidth = bitmap.width
        portraitHeight = bitmap.height
        portraitOffsetX = offsetX
        portraitOffsetY = offsetY
        portraitImageBounds.left = offsetX
        portraitImageBounds.top = offsetY
        portraitImageBounds.right = offsetX + portraitWidth
        portraitImageBounds.bottom = offsetY + portraitHeight
      }
      // Scale is computed only after landscape has been set up, as its width stays zero before
      // then.
      if (landscapeWidth != 0) {
        portraitScale =
          (sqrt(portraitWidth.toDouble().pow(2) + portraitHeight.toDouble().pow(2)) / sqrt(landscapeWidth.toDouble().pow(2) + landscapeHeight.toDouble().pow(2))).toFloat()
      }
      // Maps landscape strokes into portrait only when landscape bounds exist. ScaleToFit.CENTER
      // keeps the aspect ratio and centers the result; setRectToRect returns false for an empty
      // source, which throws here.
      if (!landscapeImageBounds.isEmpty) {
        if (transformMatrix.setRectToRect(
            landscapeImageBounds, portraitImageBounds, Matrix.ScaleToFit.CENTER
          )
        ) Unit else throw RuntimeException()

        // Cleared before rebuilding so repeated rotations do not stack duplicate mapped strokes.
        landscapeFreehandTransformPaths.clear()
        landscapeArrowTransformPaths.clear()
        transformedRectanglePaths.clear()
        portraitBlurTransformPaths.clear()
        portraitBlurTransformBitmaps.clear()

        for (landscapeFreehandPath in landscapeFreehandPaths.indices) {
          val transformFreehandPath = Path()
          landscapeFreehandPaths[landscapeFreehandPath].transform(
            transformMatrix, transformFreehandPath
          )
          landscapeFreehandTransformPaths.add(transformFreehandPath)
        }

        // Rectangles are stored as two corners, so each is rebuilt as a closed path before the
        // matrix is applied in place.
        for (i in landscapeRectangleCoordinates.indices) {
          val transformRectPath = createPath()
          val landscapeRectCoordinate = landscapeRectangleCoordinates[i]
          transformRectPath.moveTo(landscapeRectCoordinate[0].x, landscapeRectCoordinate[0].y)
          transformRectPath.lineTo(landscapeRectCoordinate[0].x, landscapeRectCoordinate[1].y)
          transformRectPath.lineTo(landscapeRectCoordinate[1].x, landscapeRectCoordinate[1].y)
          transformRectPath.lineTo(landscapeRectCoordinate[1].x, landscapeRectCoordinate[0].y)
          transformRectPath.close()
          transformRectPath.transform(transformMatrix)
          transformedRectanglePaths.add(transformRectPath)
        }

        for (i in landscapeArrowPaths.indices) {
          val arrowLandscapePath = landscapeArrowPaths[i]
          val arrowPortraitPath = createPath()
          arrowLandscapePath.transform(transformMatrix, arrowPortraitPath)
          landscapeArrowTransformPaths.add(arrowPortraitPath)
        }
        // Order matters: the path is appended, transformPortraitBlur(i) fills touchBounds from it,
        // and commitBlurBitmap crops at those bounds and appends the crop, keeping paths and
        // bitmaps at matching indices.
        for (i in landscapeBlurPaths.indices) {
          val portraitTransformPath = Path()
          landscapeBlurPaths[i].transform(transformMatrix, portraitTransformPath)
          portraitBlurTransformPaths.add(portraitTransformPath)

          transformPortraitBlur(i)
          commitBlurBitmap()
        }
      }
      // Rebuilds the portrait smart mask list from both source lists for the new layout.
      updatePortraitSmartMask(annotationView.displayMetrics)
    } else {
      if (landscapeImageBounds.isEmpty) {
        landscapeWidth = bitmap.width
        landscapeHeight = bitmap.height
        landscapeOffsetX = offsetX
        landscapeOffsetY = offsetY
        landscapeImageBounds.left = offsetX
        landscapeImageBounds.top = offsetY
        landscapeImageBounds.right = offsetX + landscapeWidth
        landscapeImageBounds.bottom = offsetY + landscapeHeight
      }
      if (portraitWidth != 0) {
        landscapeScale =
          (sqrt(landscapeWidth.toDouble().pow(2) + landscapeHeight.toDouble().pow(2)) / sqrt(portraitWidth.toDouble().pow(2) + portraitHeight.toDouble().pow(2))).toFloat()
      }
      // Mirror of the portrait branch, mapping portrait strokes into landscape bounds.
      if (!portraitImageBounds.isEmpty) {
        if (transformMatrix.setRectToRect(
            portraitImageBounds, landscapeImageBounds, Matrix.ScaleToFit.CENTER
          )
        ) Unit else throw RuntimeException()

        portraitFreehandTransformPaths.clear()
        portraitArrowTransformPaths.clear()
        landscapeRectangleTransformPaths.clear()
        landscapeBlurTransformPaths.clear()
        landscapeBlurTransformBitmaps.clear()

        for (portraitFreehandPath in portraitFreehandPaths.indices) {
          val transformFreehandPath = Path()
          portraitFreehandPaths[portraitFreehandPath].transform(
            transformMatrix, transformFreehandPath
          )
          portraitFreehandTransformPaths.add(transformFreehandPath)
        }

        for (i in portraitRectangleCoordinates.indices) {
          val transformRectPath = createPath()
          val portraitRectCoordinate = portraitRectangleCoordinates[i]
          transformRectPath.moveTo(portraitRectCoordinate[0].x, portraitRectCoordinate[0].y)
          transformRectPath.lineTo(portraitRectCoordinate[0].x, portraitRectCoordinate[1].y)
          transformRectPath.lineTo(portraitRectCoordinate[1].x, portraitRectCoordinate[1].y)
          transformRectPath.lineTo(portraitRectCoordinate[1].x, portraitRectCoordinate[0].y)
          transformRectPath.close()
          transformRectPath.transform(transformMatrix)
          landscapeRectangleTransformPaths.add(transformRectPath)
        }

        for (i in portraitArrowPaths.indices) {
          val arrowPortraitPath = portraitArrowPaths[i]
          val arrowLandscapePath = createPath()
          arrowPortraitPath.transform(transformMatrix, arrowLandscapePath)
          portraitArrowTransformPaths.add(arrowLandscapePath)
        }
        for (i in portraitBlurPaths.indices) {
          val landscapeTransformPath = Path()
          portraitBlurPaths[i].transform(transformMatrix, landscapeTransformPath)
          landscapeBlurTransformPaths.add(landscapeTransformPath)
          transformLandscapeBlur(i)
          commitBlurBitmap()
        }
      }
      updateLandscapeSmartMask(annotationView.displayMetrics)
    }

    // Widths stay as given in the starting orientation and are scaled by the diagonal ratio after
    // a rotation. A freehand width of 20 with portraitScale 2 gives 40.
    strokePaint.strokeWidth = when {
      currentOrientation == initialOrientation -> penWidthValues[1]
      portraitMode -> penWidthValues[1] * portraitScale
      else -> penWidthValues[1] * landscapeScale
    }

    secondaryStrokePaint.strokeWidth = when {
      currentOrientation == initialOrientation -> penWidthValues[0]
      portraitMode -> penWidthValues[0] * portraitScale
      else -> penWidthValues[0] * landscapeScale
    }
  }

  fun isSmartMaskEnabled(): Boolean {
    return smartMaskEnabled.value!!
  }

  /**
   * path1 feeds the portrait lists and path2 the landscape lists; saved and working lists hold the
   * same Path objects. Transform lists are rebuilt only later, by the update methods.
   */
  fun setSmartMaskPaths(
    path1: ArrayList<Path>, path2: ArrayList<Path>
  ) {
    savedLandscapeMaskPaths.clear()
    savedPortraitMaskPaths.clear()
    savedPortraitMaskPaths.addAll(path1)
    savedLandscapeMaskPaths.addAll(path2)
    portraitSmartMaskPaths.clear()
    landscapeSmartMaskPaths.clear()
    portraitSmartMaskPaths.addAll(path1)
    landscapeSmartMaskPaths.addAll(path2)
  }

  /**
   * Disabling only flips the flag, which makes drawOnCanvas skip masks. Enabling restores erased
   * masks from the saved lists and rebuilds the current orientation's transform list, which needs
   * processedBitmap.
   */
  fun onSmartMaskToggled(enabled: Boolean, displayMetrics: DisplayMetrics) {
    smartMaskEnabled.value = enabled
    if (enabled) {
      portraitSmartMaskPaths.clear()
      landscapeSmartMaskPaths.clear()
      portraitSmartMaskPaths.addAll(savedPortraitMaskPaths)
      landscapeSmartMaskPaths.addAll(savedLandscapeMaskPaths)
      if (portraitMode) updatePortraitSmartMask(displayMetrics)
      else updateLandscapeSmartMask(displayMetrics)
    }
  }

  /**
   * Keeps landscape mask paths whose bounds start inside processedBitmap, then adds portrait mask
   * paths scaled across orientations. Every kept path gets an index map entry keyed by its
   * position.
   */
  fun updateLandscapeSmartMask(displayMetrics: DisplayMetrics) {
    landscapeSmartMaskTransformPaths.clear()
    val widthRatio = landscapeWidth / displayMetrics.widthPixels.toFloat()
    val heightRatio = landscapeHeight / displayMetrics.heightPixels.toFloat()
    transformMatrix.setScale(widthRatio, heightRatio)

    for (i in landscapeSmartMaskPaths.indices) {
      computeTouchBounds(landscapeSmartMaskPaths[i])
      if (clipTouchBoundsToImage()) {
        // The key is the list size before the add, which equals the position the path is about to
        // take.
        landscapeSmartMaskIndexMap[landscapeSmartMaskTransformPaths.size] = i
        landscapeSmartMaskTransformPaths.add(landscapeSmartMaskPaths[i])
      }
    }

    // Scales portrait masks by image size over the swapped display size; a landscapeWidth of 1600
    // over a heightPixels of 2000 gives 0.8.
    val widthRatioPort =
      landscapeWidth / displayMetrics.heightPixels.toFloat()
    val heightRatioPort =
      landscapeHeight / displayMetrics.widthPixels.toFloat()
    transformMatrix.setScale(widthRatioPort, heightRatioPort)
    for (i in portraitSmartMaskPaths.indices) {
      val scaledPath = Path()
      portraitSmartMaskPaths[i].transform(transformMatrix, scaledPath)
      computeTouchBounds(
        scaledPath
      )
      if (clipTouchBoundsToImage()) {
        // This index refers to portraitSmartMaskPaths and is stored as -(i + 1) because it shares
        // the map with landscape-source entries; keys stay unique because they follow the growing
        // transform list size.
        landscapeSmartMaskIndexMap[landscapeSmartMaskTransformPaths.size] = -(i + 1)
        landscapeSmartMaskTransformPaths.add(scaledPath)
      }
    }
  }

  /**
   * Portrait counterpart of updateLandscapeSmartMask: portrait masks are kept as they are and
   * landscape masks are scaled in.
   */
  fun updatePortraitSmartMask(displayMetrics: DisplayMetrics) {
    portraitSmartMaskTransformPaths.clear()
    val widthRatio = portraitWidth / displayMetrics.widthPixels.toFloat()
    val heightRatio = portraitHeight / displayMetrics.heightPixels.toFloat()
    transformMatrix.setScale(widthRatio, heightRatio)

    for (i in portraitSmartMaskPaths.indices) {
      computeTouchBounds(portraitSmartMaskPaths[i])
      if (clipTouchBoundsToImage()) {
        portraitSmartMaskIndexMap[portraitSmartMaskTransformPaths.size] = i
        portraitSmartMaskTransformPaths.add(portraitSmartMaskPaths[i])
      }
    }

    val widthRatioPort =
      portraitWidth / displayMetrics.heightPixels.toFloat()
    val heightRatioPort =
      portraitHeight / displayMetrics.widthPixels.toFloat()
    transformMatrix.setScale(widthRatioPort, heightRatioPort)
    for (i in landscapeSmartMaskPaths.indices) {
      val scaledPath = Path()
      landscapeSmartMaskPaths[i].transform(transformMatrix, scaledPath)
      computeTouchBounds(scaledPath)
      if (clipTouchBoundsToImage()) {
        // Landscape index 2 is stored as -3.
        portraitSmartMaskIndexMap[portraitSmartMaskTransformPaths.size] = -(i + 1)
        portraitSmartMaskTransformPaths.add(scaledPath)
      }
    }
  }

  /**
   * Layers are drawn in order: image, smart mask patches, blur crops, rectangles, freehand, then
   * arrows. With no canvas, image or processed bitmap, only the error callback runs.
   */
  fun drawOnCanvas(
    canvas: Canvas?, bitmapFromUriError: () -> Unit
  ) {

    if (canvas == null || imageBitmap == null || processedBitmap == null) {
      bitmapFromUriError()
      return
    }


    canvas.drawBitmap(imageBitmap!!, offsetX, offsetY, null)
    try {

      if (portraitMode) {

        // touchBounds gets the mask bounds shifted into view coordinates as the destination, and
        // pathBounds gets the unshifted bounds rounded out as the source, so the matching patch of
        // processedBitmap covers the mask area.
        if (isSmartMaskEnabled()) {
          for (i in portraitSmartMaskTransformPaths.indices) {
            computeBoundsWithOffset(portraitSmartMaskTransformPaths[i])
            computePathBounds(portraitSmartMaskTransformPaths[i])
            val source = Rect()
            pathBounds.roundOut(source)
            canvas.drawBitmap(processedBitmap!!, source, touchBounds, null)
          }
        }

        // updateBlurBitmap fills the bounds and, for the newest path, may refresh its crop. The
        // crop is clipped to touchBounds and drawn at the path's top-left, clamped so it never
        // starts left of or above the image offset; a left of 20 with offsetX 40 draws at 40.
        for (i in portraitBlurPaths.indices) {
          updateBlurBitmap(i, portraitBlurPaths.size)
          canvas.save()
          canvas.clipRect(touchBounds)
          canvas.drawBitmap(
            portraitBlurBitmaps[i],
            if (pathBounds.left >= offsetX) pathBounds.left else offsetX,
            if (pathBounds.top >= offsetY) pathBounds.top else offsetY,
            null
          )
          canvas.restore()
        }

        // Mapped blur crops come from commitBlurBitmap during setup; only their bounds are
        // recomputed here.
        for (i in portraitBlurTransformPaths.indices) {
          transformPortraitBlur(i)
          canvas.save()
          canvas.clipRect(touchBounds)
          canvas.drawBitmap(
            portraitBlurTransformBitmaps[i],
            if (pathBounds.left >= offsetX) pathBounds.left else offsetX,
            if (pathBounds.top >= offsetY) pathBounds.top else offsetY,
            null
          )
          canvas.restore()
        }


        for (coordinate in portraitRectangleCoordinates) {
          canvas.drawRect(
            coordinate[0].x,
            coordinate[0].y,
            coordinate[1].x,
            coordinate[1].y,
            secondaryStrokePaint
          )
        }

        for (transformedRectanglePath in transformedRectanglePaths.indices) {
          canvas.drawPath(transformedRectanglePaths[transformedRectanglePath], secondaryStrokePaint)
        }

        for (portraitFreehandPath in portraitFreehandPaths.indices) {
          canvas.drawPath(portraitFreehandPaths[portraitFreehandPath], strokePaint)
        }

        for (landscapeFreehandPath in landscapeFreehandTransformPaths.indices) {
          canvas.drawPath(landscapeFreehandTransformPaths[landscapeFreehandPath], strokePaint)
        }

        // Every arrow but the newest is drawn from its stored path. The newest is rebuilt from its
        // coordinates each frame, drawn at alpha 128 while dragging, and drawn opaque and stored
        // once arrowDone is set.
        for (i in portraitArrowPaths.indices) {
          if (i < portraitArrowPaths.size - 1) {
            val path = portraitArrowPaths[i]
            arrowPaint.alpha = 255
            canvas.drawPath(path, arrowPaint)
          } else {
            val path = createArrowPath(portraitArrowCoordinates[i])
            if (arrowDone) {
              arrowPaint.alpha = 255
              canvas.drawPath(path, arrowPaint)
              portraitArrowPaths[i] = path
            } else {
              arrowPaint.alpha = 128
              canvas.drawPath(path, arrowPaint)
            }
          }
        }

        for (index in landscapeArrowTransformPaths.indices) {
          val path = landscapeArrowTransformPaths[index]
          arrowPaint.alpha = 255
          canvas.drawPath(path, arrowPaint)
        }


      } else {

        // Landscape mirror of the portrait branch, except that blur crops are drawn without
        // clipping to touchBounds.
        if (isSmartMaskEnabled()) {
          for (i in landscapeSmartMaskTransformPaths.indices) {
            computeBoundsWithOffset(landscapeSmartMaskTransformPaths[i])
            computePathBounds(landscapeSmartMaskTransformPaths[i])
            val source = Rect()
            pathBounds.roundOut(source)
            canvas.drawBitmap(processedBitmap!!, source, touchBounds, null)
          }
        }

        for (i in landscapeBlurPaths.indices) {
          updateBlurBitmap(i, landscapeBlurPaths.size)
          canvas.drawBitmap(
            landscapeBlurBitmaps[i],
            if (pathBounds.left >= offsetX) pathBounds.left else offsetX,
            if (pathBounds.top >= offsetY) pathBounds.top else offsetY,
            null
          )
        }

        for (i in landscapeBlurTransformPaths.indices) {
          transformLandscapeBlur(i)

          canvas.drawBitmap(
            landscapeBlurTransformBitmaps[i],
            if (pathBounds.left >= offsetX) pathBounds.left else offsetX,
            if (pathBounds.top >= offsetY) pathBounds.top else offsetY,
            null
          )
        }

        for (coordinate in landscapeRectangleCoordinates) {
          canvas.drawRect(
            coordinate[0].x,
            coordinate[0].y,
            coordinate[1].x,
            coordinate[1].y,
            secondaryStrokePaint
          )
        }

        for (rectangleTransformPath in landscapeRectangleTransformPaths.indices) {
          canvas.drawPath(landscapeRectangleTransformPaths[rectangleTransformPath], secondaryStrokePaint)
        }

        for (landscapeFreehandPath in landscapeFreehandPaths.indices) {
          canvas.drawPath(landscapeFreehandPaths[landscapeFreehandPath], strokePaint)
        }

        for (portraitFreehandTransformPath in portraitFreehandTransformPaths.indices) {
          canvas.drawPath(portraitFreehandTransformPaths[portraitFreehandTransformPath], strokePaint)
        }

        for (i in landscapeArrowPaths.indices) {
          if (i < landscapeArrowPaths.size - 1) {
            val path = landscapeArrowPaths[i]
            arrowPaint.alpha = 255
            canvas.drawPath(path, arrowPaint)
          } else {
            val path = createArrowPath(landscapeArrowCoordinates[i])
            if (arrowDone) {
              arrowPaint.alpha = 255
              canvas.drawPath(path, arrowPaint)
              landscapeArrowPaths[i] = path
            } else {
              arrowPaint.alpha = 128
              canvas.drawPath(path, arrowPaint)
            }
          }
        }

        for (index in portraitArrowTransformPaths.indices) {
          val path = portraitArrowTransformPaths[index]
          arrowPaint.alpha = 255
          canvas.drawPath(path, arrowPaint)
        }

      }
    } catch (e: IndexOutOfBoundsException) {
      // An index error stops the rest of the frame; it is logged rather than thrown.
      ZennonixLogger.logError(
        "ZennonixFeedback:", e
      )
    }
  }

  /**
   * Raw path bounds with no offset, used by the clip test and the erase hit test.
   */
  fun computeTouchBounds(path: Path) {
    touchBounds.setEmpty()
    path.computeBounds(touchBounds, true)
  }

  /**
   * Converts image-relative bounds to view coordinates; a left of 10 with offsetX 40 becomes 50.
   */
  fun computeBoundsWithOffset(path: Path) {
    touchBounds.setEmpty()
    path.computeBounds(touchBounds, true)
    touchBounds.left += offsetX
    touchBounds.right += offsetX
    touchBounds.top += offsetY
    touchBounds.bottom += offsetY
  }

  fun computePathBounds(path: Path) {
    pathBounds.setEmpty()
    path.computeBounds(pathBounds, true)
  }

  /**
   * Both rectangles get the path bounds. touchBounds is shifted back by the offset on an axis only
   * when both edges lie past it: with offsetX 40, a span of 50..90 becomes 10..50, while 30..90
   * stays as it is.
   */
  fun computeClippedBounds(path: Path) {
    touchBounds.setEmpty()
    pathBounds.setEmpty()
    path.computeBounds(touchBounds, true)
    path.computeBounds(pathBounds, true)
    if (touchBounds.left > offsetX && touchBounds.right > offsetX) {
      touchBounds.left = touchBounds.left - offsetX
      touchBounds.right = touchBounds.right - offsetX
    }

    if (touchBounds.top > offsetY && touchBounds.bottom > offsetY) {
      touchBounds.top = touchBounds.top - offsetY
      touchBounds.bottom = touchBounds.bottom - offsetY
    }
  }

  /**
   * The opt-in annotation carries over to callers. Only smart masks are hit-tested; the first mask
   * whose bounds, widened by touchSlop, contain the touch in image coordinates is removed from the
   * transform list, its source list and the index map.
   */
  @ExperimentalStdlibApi
  fun eraseAt(e: MotionEvent) {
    var erased = false
    if (portraitMode) {
      for (i in portraitSmartMaskTransformPaths.indices) {
        computeTouchBounds(portraitSmartMaskTransformPaths[i])
        // With touchSlop 32, mask bounds 100..200 and a touch at image x 80: 100 <= 112 and 200 >=
        // 48, so it counts as a hit horizontally.
        if (touchBounds.left <= (e.x - offsetX) + touchSlop && touchBounds.right >= (e.x - offsetX) - touchSlop && touchBounds.top <= (e.y - offsetY) + touchSlop && touchBounds.bottom >= (e.y - offsetY) - touchSlop) {
          // The loop breaks right after this removal, so the shifted indices are never visited.
          portraitSmartMaskTransformPaths.removeAt(i)
          try {
            // The index map translates a position in the transform list back to the source list
            // index, stored as -(j + 1) for index j of the other orientation's list; entries may be
            // absent, so failures are logged instead of thrown.
            val source = portraitSmartMaskIndexMap[i]!!
            if (source >= 0) portraitSmartMaskPaths.removeAt(source)
          } catch (e: Exception) {
            ZennonixLogger.logError("ZennonixFeedback:\n " + e.stackTraceToString())
          }
          try {
            val source = portraitSmartMaskIndexMap[i]!!
            // A negative entry decodes as -source - 1, so -1 removes landscape index 0.
            if (source < 0) landscapeSmartMaskPaths.removeAt(-source - 1)
          } catch (e: Exception) {
            ZennonixLogger.logError("ZennonixFeedback:\n " + e.stackTraceToString())
          }
          // Re-keys the map so it matches the shortened transform and source lists.
          removeSmartMaskIndex(portraitSmartMaskIndexMap, i)
          erased = true
          break
        }
      }
    } else {
      for (i in landscapeSmartMaskTransformPaths.indices) {
        computeTouchBounds(landscapeSmartMaskTransformPaths[i])
        if (touchBounds.left <= (e.x - offsetX) + touchSlop && touchBounds.right >= (e.x - offsetX) - touchSlop && touchBounds.top <= (e.y - offsetY) + touchSlop && touchBounds.bottom >= (e.y - offsetY) - touchSlop) {
          landscapeSmartMaskTransformPaths.removeAt(i)
          try {
            val source = landscapeSmartMaskIndexMap[i]!!
            if (source >= 0) landscapeSmartMaskPaths.removeAt(source)
          } catch (e: Exception) {
            ZennonixLogger.logError("ZennonixFeedback:\n " + e.stackTraceToString())
          }
          try {
            val source = landscapeSmartMaskIndexMap[i]!!
            if (source < 0) portraitSmartMaskPaths.removeAt(-source - 1)
          } catch (e: Exception) {
            ZennonixLogger.logError("ZennonixFeedback:\n " + e.stackTraceToString())
          }
          removeSmartMaskIndex(landscapeSmartMaskIndexMap, i)
          erased = true
          break
        }
      }
    }
    // The last action is only undone when a smart mask was hit
    if (!erased) return
    // actionHistory keys run 0..n-1 in touch order, so the key size - 1 holds the style of the
    // newest action.
    val lastIndex = actionHistory[actionHistory.size - 1]
    // Each branch drops the newest entries of the lists for that style, in the current orientation
    // only.
    if (lastIndex != null && lastIndex == 3) {
      if (portraitMode) {
        portraitRectangleCoordinates.removeLast()
        try {
          portraitRectangleCoordinates.removeLast()
        } catch (e: Exception) {
          ZennonixLogger.logError("ZennonixFeedback:\n " + e.stackTraceToString())
        }
      } else {
        landscapeRectangleCoordinates.removeLast()
        try {
          landscapeRectangleCoordinates.removeLast()
        } catch (e: Exception) {
          ZennonixLogger.logError("ZennonixFeedback:\n " + e.stackTraceToString())
        }
      }
    } else if (lastIndex != null && lastIndex == 2) {
      if (portraitMode) portraitFreehandPaths.removeLast()
      else landscapeFreehandPaths.removeLast()
    } else if (lastIndex != null && lastIndex == 1) {
      // Path and bitmap are removed together so the blur lists keep matching indices.
      if (portraitMode) {
        portraitBlurPaths.removeLast()
        portraitBlurBitmaps.removeLast()
      } else {
        landscapeBlurPaths.removeLast()
        landscapeBlurBitmaps.removeLast()
      }
    } else if (lastIndex != null && lastIndex == 0) {
      if (portraitMode) {
        portraitArrowCoordinates.removeLast()
        portraitArrowPaths.removeLast()
      } else {
        landscapeArrowCoordinates.removeLast()
        landscapeArrowPaths.removeLast()
      }
    }
    // Removing the top key lets the next onTouchDown reuse it as size.
    actionHistory.remove(actionHistory.size - 1)
  }

  /**
   * Drops key and closes the gap: keys above it move down by one, and values from the same source
   * list with a larger magnitude move one step toward zero. Removing key 1 from {0:0, 1:1, 2:2,
   * 3:-1} gives {0:0, 1:1, 2:-1}, and the -1 is unchanged because it belongs to the other list.
   */
  private fun removeSmartMaskIndex(indexMap: HashMap<Int, Int>, key: Int) {
    val removed = indexMap.remove(key)
    val shifted = HashMap<Int, Int>()
    for ((k, v) in indexMap) {
      val moved = removed != null && (v >= 0) == (removed >= 0) && abs(v) > abs(removed)
      shifted[if (k > key) k - 1 else k] = if (!moved) v else if (v >= 0) v - 1 else v + 1
    }
    indexMap.clear()
    indexMap.putAll(shifted)
  }

  /**
   * Returns false when touchBounds starts past the right or bottom edge of processedBitmap;
   * otherwise clamps right and bottom to the bitmap size. With width 1000, a left of 900 and a
   * bounds width of 200 get their right clamped to 1000.
   */
  fun clipTouchBoundsToImage(): Boolean {
    if (processedBitmap!!.width.toFloat() < touchBounds.left || processedBitmap!!.height.toFloat() < touchBounds.top) {
      return false
    }
    if (processedBitmap!!.width.toFloat() < touchBounds.width() + touchBounds.left) {
      touchBounds.right = processedBitmap!!.width.toFloat()
    }

    if (processedBitmap!!.height.toFloat() < touchBounds.height() + touchBounds.top) {
      touchBounds.bottom = processedBitmap!!.height.toFloat()
    }
    return true
  }

  /**
   * Two-pass decode: bounds first, then a decode scaled to the view's measured size, so the view
   * should be measured before this runs.
   */
  fun loadImageFromResource(
    resourceId: Int, annotationView: IZAImageAnnotation
  ) {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeResource(annotationView.context.resources, resourceId, options)
    val resources = annotationView.context.resources
    calculateDecodeOptions(options, annotationView.measuredWidth, annotationView.measuredHeight)
    imageBitmap = BitmapFactory.decodeResource(resources, resourceId, options)
  }

  /**
   * Same two-pass decode on a read-only descriptor. Any failure, including a null descriptor
   * hitting !!, is logged and leaves imageBitmap as it was.
   */
  fun loadImageFromUri(uri: Uri, annotationView: IZAImageAnnotation) {
    try {
      val parcelFileDescriptor: ParcelFileDescriptor =
        annotationView.context.contentResolver.openFileDescriptor(uri, "r")!!
      val fileDescriptor = parcelFileDescriptor.fileDescriptor
      val options = BitmapFactory.Options()
      options.inJustDecodeBounds = true
      BitmapFactory.decodeFileDescriptor(fileDescriptor, decodeRect, options)
      calculateDecodeOptions(
        options, annotationView.measuredWidth, annotationView.measuredHeight
      )
      imageBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, decodeRect, options)
      parcelFileDescriptor.close()
    } catch (e: Exception) {
      ZennonixLogger.logError("ZennonixFeedback:\n " + e.stackTraceToString())
    }
  }

  /**
   * Fills touchBounds and pathBounds from mapped blur path i for the crop or draw that follows.
   */
  fun transformPortraitBlur(i: Int) {
    val path = portraitBlurTransformPaths[i]
    computeClippedBounds(path)
  }

  fun transformLandscapeBlur(i: Int) {
    val blurTransformedPath = landscapeBlurTransformPaths[i]
    computeClippedBounds(blurTransformedPath)
  }

  /**
   * Always refreshes the bounds for path i. Only for the newest path, while blur is still the
   * selected style, does it re-crop processedBitmap so the preview follows the drag; a null crop
   * keeps the previous bitmap.
   */
  fun updateBlurBitmap(i: Int, pathSize: Int) {
    val path =
      if (portraitMode) portraitBlurPaths[i]
      else landscapeBlurPaths[i]
    computeClippedBounds(path)
    if (i == pathSize - 1) {
      if (drawStyle.value!! == 1) {
        cropSelectedRegion()?.let {
          if (portraitMode) {
            portraitBlurBitmaps[i] = it
          } else {
            landscapeBlurBitmaps[i] = it
          }
        }
      }
    }
  }

  /**
   * Scales the image to the full display size and copies it to a mutable ARGB bitmap for drawing.
   * The callback draws onto it, then an image-sized region is cut at the offset (clamped to 0).
   * Bitmap.createBitmap throws if offset plus image size exceeds the display size.
   */
  fun renderToBitmap(displayMetrics: DisplayMetrics, onDrawCallBack: (Canvas) -> Unit): Bitmap {
    val scaledBitmap = Bitmap.createScaledBitmap(
      imageBitmap!!, displayMetrics.widthPixels, displayMetrics.heightPixels, true
    )
    val newScaledBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(newScaledBitmap)
    onDrawCallBack(canvas)
    val actualBitmap = Bitmap.createBitmap(
      newScaledBitmap,
      if (offsetX.toInt() > 0) offsetX.toInt() else 0,
      if (offsetY.toInt() > 0) offsetY.toInt() else 0,
      imageBitmap!!.width,
      imageBitmap!!.height
    )

    return actualBitmap
  }

  /**
   * Turns touchBounds into integer pixels with negatives clamped to 0, trims the size to
   * processedBitmap, then grows the crop one pixel left and up plus one more in size, capped at
   * the edges. Bounds of 10.7..50.2 give startX 9 and width min(41, W - 9); an empty region
   * returns null.
   */
  fun cropSelectedRegion(): Bitmap? {
    var width =
      if (touchBounds.right.toInt() > 0) touchBounds.right.toInt() else 0
    width = abs(width - if (touchBounds.left.toInt() > 0) touchBounds.left.toInt() else 0)
    var height =
      if (touchBounds.bottom.toInt() > 0) touchBounds.bottom.toInt() else 0
    height = abs(height - if (touchBounds.top.toInt() > 0) touchBounds.top.toInt() else 0)
    var startX =
      if (touchBounds.left.toInt() > 0) touchBounds.left.toInt() else 0
    var startY =
      if (touchBounds.top.toInt() > 0) touchBounds.top.toInt() else 0
    if (startX + width > processedBitmap!!.width) {
      width = processedBitmap!!.width - startX
    }
    if (startY + height > processedBitmap!!.height) {
      height = processedBitmap!!.height - startY
    }
    if (width > 0 && height > 0) {
      if (startX > 0) {
        startX--
      } else {
        startX = 0
      }
      if (startY > 0) {
        startY--
      } else {
        startY = 0
      }
      return Bitmap.createBitmap(
        processedBitmap!!,
        startX,
        startY,
        minOf(width + 1, processedBitmap!!.width - startX),
        minOf(height + 1, processedBitmap!!.height - startY)
      )
    }

    return null
  }

  fun updateTouchSlop(context: Context) {
    // Converts 16 dp to pixels with integer math; 480 dpi gives 48.
    touchSlop = context.resources.displayMetrics.densityDpi * 16 / 160
  }

  /**
   * A URI is loaded first with default widths 10 and 20. Attributes then set the three paints and
   * may load an image that replaces it; the image attribute wins over zennonixUri when both are
   * present. Attribute errors are logged.
   */
  fun setupImage(imageAnnotationView: IZAImageAnnotation, uri: Uri?, bitmapFromUriError: () -> Unit) {
    uri?.let {
      loadImageFromUri(uri, imageAnnotationView)
      if (imageBitmap == null) bitmapFromUriError()
      setImageBitmapWithAdjustedDimensions(
        floatArrayOf(10f, 20f), imageAnnotationView
      )
    }
    styleAttributes?.let {
      try {
        strokePaint.color = it.getColor(
          R.styleable.IZAImageAnnotation_freehandColor, ContextCompat.getColor(
            imageAnnotationView.context, R.color.annotation_freehand_color
          )
        )
        strokePaint.style = Paint.Style.STROKE

        secondaryStrokePaint.color = it.getColor(
          R.styleable.IZAImageAnnotation_rectangleColor, ContextCompat.getColor(
            imageAnnotationView.context, R.color.annotation_rectangle_color
          )
        )
        secondaryStrokePaint.style = Paint.Style.STROKE

        arrowPaint.color = it.getColor(
          R.styleable.IZAImageAnnotation_arrowColor, ContextCompat.getColor(
            imageAnnotationView.context, R.color.annotation_arrow_color
          )
        )
        arrowPaint.style = Paint.Style.FILL
        when {
          it.hasValue(R.styleable.IZAImageAnnotation_image) -> {
            val drawableRes = it.getResourceId(R.styleable.IZAImageAnnotation_image, 0)
            loadImageFromResource(drawableRes, imageAnnotationView)
            setImageBitmapWithAdjustedDimensions(
              floatArrayOf(
                it.getFloat(R.styleable.IZAImageAnnotation_rectangleStrokeWidth, 10f),
                it.getFloat(R.styleable.IZAImageAnnotation_freehandStrokeWidth, 20f)
              ), imageAnnotationView
            )
          }
          it.hasValue(R.styleable.IZAImageAnnotation_zennonixUri) -> {
            val imageUri = Uri.parse(it.getString(R.styleable.IZAImageAnnotation_zennonixUri))
            loadImageFromUri(imageUri, imageAnnotationView)
            setImageBitmapWithAdjustedDimensions(
              floatArrayOf(
                it.getFloat(R.styleable.IZAImageAnnotation_rectangleStrokeWidth, 10f),
                it.getFloat(R.styleable.IZAImageAnnotation_freehandStrokeWidth, 20f)
              ), imageAnnotationView
            )
          }
        }
      } catch (e: Exception) {
        println("Error while inflating bitmap from TypedArray")
        ZennonixLogger.logError("ZennonixFeedback:\n " + e.stackTraceToString())
      }
    }
  }

  /**
   * Crops at the current touchBounds, or uses placeholderBitmap when the region is empty, and
   * appends the result to the current orientation's mapped blur list; a bounds computation for the
   * matching path must come first.
   */
  fun commitBlurBitmap() {
    (cropSelectedRegion() ?: placeholderBitmap)?.let {
      if (portraitMode) {
        portraitBlurTransformBitmaps.add(it)
      } else {
        landscapeBlurTransformBitmaps.add(it)
      }
    }
  }

  /**
   * event.action is compared unmasked, so actions carrying a pointer index match none of the
   * branches.
   */
  fun onTouchEvent(event: MotionEvent) {
    detector.onTouchEvent(event)
    when (event.action) {
      MotionEvent.ACTION_DOWN -> onTouchDown(event)
      MotionEvent.ACTION_MOVE -> onTouchMove(event)
      MotionEvent.ACTION_UP -> arrowDone = true
    }
  }

  /**
   * Picks the branch by the style of the newest recorded action rather than the current drawStyle.
   * With an empty history the lookup is null and nothing happens. A blur path is replaced by a
   * straight segment from the down point, so its bounds form the box spanned by the drag.
   */
  fun onTouchMove(event: MotionEvent) {
    when (actionHistory[actionHistory.size - 1]) {
      2 -> if (portraitMode) portraitFreehandPaths.last()
        .lineTo(event.x, event.y) else landscapeFreehandPaths.last().lineTo(event.x, event.y)
      1 -> {
        if (portraitMode) {
          portraitBlurPaths.last().set(createPath().apply {
            reset()
            moveTo(downX, downY)
            lineTo(event.x, event.y)
          })
        } else {
          landscapeBlurPaths.last().set(createPath().apply {
            reset()
            moveTo(downX, downY)
            lineTo(event.x, event.y)
          })
        }
      }
      0 -> {
        if (portraitMode) {
          portraitArrowCoordinates.last()[1].x = event.x
          portraitArrowCoordinates.last()[1].y = event.y
        } else {
          landscapeArrowCoordinates.last()[1].x = event.x
          landscapeArrowCoordinates.last()[1].y = event.y
        }
      }
      3 -> if (portraitMode) {
        portraitRectangleCoordinates.last()[1].x = event.x
        portraitRectangleCoordinates.last()[1].y = event.y
      } else {
        landscapeRectangleCoordinates.last()[1].x = event.x
        landscapeRectangleCoordinates.last()[1].y = event.y
      }
      else -> {}

    }
  }

  /**
   * Adds a new entry for the selected style; blur also adds placeholderBitmap so path and bitmap
   * indices line up. The style is recorded at key size, keeping keys 0..n-1 as long as only the
   * top key is ever removed.
   */
  fun onTouchDown(event: MotionEvent) {
    downX = event.x
    downY = event.y
    when (drawStyle.value!!) {
      2 -> {
        if (portraitMode) portraitFreehandPaths.add(createPath().apply {
          moveTo(downX, downY)
        }) else landscapeFreehandPaths.add(createPath().apply {
          moveTo(downX, downY)
        })
      }
      1 -> {
        if (portraitMode) {
          portraitBlurPaths.add(createPath().apply {
            moveTo(downX, downY)
          })
          portraitBlurBitmaps.add(placeholderBitmap!!)
        } else {
          landscapeBlurPaths.add(createPath().apply {
            moveTo(downX, downY)
          })
          landscapeBlurBitmaps.add(placeholderBitmap!!)
        }
      }
      0 -> {
        arrowDone = false
        if (portraitMode) {
          portraitArrowCoordinates.add(
            arrayListOf(
              Point2(downX, downY), Point2(downX, downY)
            )
          )
          portraitArrowPaths.add(createPath())
        } else {
          landscapeArrowCoordinates.add(
            arrayListOf(
              Point2(downX, downY), Point2(downX, downY)
            )
          )
          landscapeArrowPaths.add(createPath())
        }
      }
      3 -> if (portraitMode) portraitRectangleCoordinates.add(
        arrayListOf(
          Point2(downX, downY), Point2(downX, downY)
        )
      ) else landscapeRectangleCoordinates.add(
        arrayListOf(
          Point2(downX, downY), Point2(downX, downY)
        )
      )
    }
    actionHistory[actionHistory.size] = drawStyle.value!!
  }

  /**
   * Clears every stroke list and the action history in both orientations. Smart mask lists, image
   * bounds and scales are left as they are; arrowDone is set so no arrow counts as in progress.
   */
  fun clearAllPaths() {
    portraitFreehandPaths.clear()
    portraitBlurPaths.clear()
    portraitRectangleCoordinates.clear()
    portraitArrowPaths.clear()
    portraitBlurBitmaps.clear()
    portraitArrowCoordinates.clear()

    landscapeFreehandTransformPaths.clear()
    portraitBlurTransformPaths.clear()
    transformedRectanglePaths.clear()
    landscapeArrowTransformPaths.clear()
    portraitBlurTransformBitmaps.clear()

    landscapeFreehandPaths.clear()
    landscapeBlurPaths.clear()
    landscapeArrowPaths.clear()
    landscapeRectangleCoordinates.clear()
    landscapeBlurBitmaps.clear()
    landscapeArrowCoordinates.clear()

    portraitFreehandTransformPaths.clear()
    landscapeBlurTransformPaths.clear()
    landscapeRectangleTransformPaths.clear()
    portraitArrowTransformPaths.clear()
    landscapeBlurTransformBitmaps.clear()

    actionHistory.clear()

    arrowDone = true
  }
}
