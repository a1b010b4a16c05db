/*
 * Declares how callers get rendered views for shape objects: a single shape view, or container
 * layouts for a list of shapes in etched, immutable, editable, WB editable, infinite editable and
 * iApps editable forms. Most methods take a Context, the shapes, an optional
 * NetworkRequestCallback and a SlideType that defaults to SLIDESHOW. Implementations also expose a
 * mutable paid-user flag and a scale.
 */
package com.zoho.shapes

import android.content.Context
import android.view.ViewGroup
import com.zoho.shapes.ShapeApiImpl.SlideType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.editor.EditorEventListener
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListenerImpl
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ShapeClickEvent

interface ShapeApi {

  var isPaidUser: Boolean
  var scale: Float

  fun getShapeView(
      context: Context,
      shape: ShapeObject,
      callback: NetworkRequestCallback? = null,
      type: SlideType = SlideType.SLIDESHOW,
      event: ShapeClickEvent? = null
  ): BaseShapeView

  /**
   * The isFullScreen parameter has no default, so calls that leave it out resolve to the overload
   * above.
   */
  fun getShapeView(
      context: Context,
      shape: ShapeObject,
      callback: NetworkRequestCallback? = null,
      type: SlideType = SlideType.SLIDESHOW,
      isFullScreen: Boolean,
      event: ShapeClickEvent? = null
  ): BaseShapeView

  /**
   * Unlike the other layout methods, this one returns EtchedArea rather than a plain ViewGroup.
   */
  fun getEtchedLayout(
      context: Context,
      shapesList : List<ShapeObject>,
      callback: NetworkRequestCallback? = null,
      type: SlideType = SlideType.SLIDESHOW,
      event: ShapeClickEvent? = null,
      pictureType: PictureViewType = PictureViewType.PICTUREVIEW
  ): EtchedArea

  fun getImmutableLayout(
      context: Context,
      shapesList: List<ShapeObject>,
      callback: NetworkRequestCallback? = null,
      type: SlideType = SlideType.SLIDESHOW,
      event: ShapeClickEvent? = null,
      pictureType: PictureViewType = PictureViewType.PICTUREVIEW
  ): ViewGroup

  /**
   * Only callback and type have defaults here, so a caller who skips them must name every argument
   * that follows.
   */
  fun getEditableLayout(
      context: Context,
      shapesList: List<ShapeObject>,
      listener: EditorEventListener,
      view: ITalkToZoomView,
      callback: NetworkRequestCallback? = null,
      type: SlideType = SlideType.SLIDESHOW,
      slideWidth: Int,
      slideHeight: Int,
      state: SlideState,
      isLocked: Boolean,
      isPreview: Boolean,
      isPrinting: Boolean
  ): ViewGroup

  /**
   * Takes the same parameters as getEditableLayout, minus the preview and printing flags.
   */
  fun getWBEditableLayout(
      context: Context,
      shapesList: List<ShapeObject>,
      listener: EditorEventListener,
      view: ITalkToZoomView,
      callback: NetworkRequestCallback? = null,
      type: SlideType = SlideType.SLIDESHOW,
      slideWidth: Int,
      slideHeight: Int,
      state: SlideState,
      isLocked: Boolean
  ): ViewGroup

  /**
   * Takes no shape list and no network callback, and none of its parameters have defaults.
   */
  fun getInfiniteEditableLayout(
      context: Context,
      listener: EditorEventListener,
      view: ITalkToZoomView,
      state: SlideState,
      isInteractive: Boolean,
      slideWidth: Int,
      slideHeight: Int
  ): ViewGroup

  /**
   * Takes an IAppsEventListenerImpl in place of an EditorEventListener and ITalkToZoomView, with
   * no slide state or lock flag.
   */
  fun getIAppsEditableLayout(
      context: Context,
      shapesList: List<ShapeObject>,
      callback: NetworkRequestCallback? = null,
      eventListener: IAppsEventListenerImpl,
      slideWidth: Int,
      slideHeight: Int,
  ): ViewGroup


}
