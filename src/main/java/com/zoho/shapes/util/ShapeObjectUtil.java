/*
 * Static helpers that read, write and build shape-object protobuf messages by switching on the
 * node type to reach the matching branch: shape, group, graphic frame, picture, connector or
 * combined object. Most readers come in pairs, one for immutable messages and one for builders,
 * and the builder versions hand back nested builders so callers can edit in place. Unsupported
 * types usually yield null, an empty string, false or a default value rather than an error. Group
 * helpers walk child lists recursively and describe an inner shape as a path of child indices,
 * which getInnerShapeObject and getTextBody then follow. Connector-point maps and inner transforms
 * shift each child by its group's position before measuring it, and factory methods assemble new
 * shapes, connectors and groups with ids, theme references and text bodies.
 */
package com.zoho.shapes.util;

import Show.Fields;

import android.content.Context;

import com.zoho.common.DimensionProtos;
import com.zoho.common.HorizontalAlignTypeProtos;
import com.zoho.common.PositionProtos;
import com.zoho.common.TweakProtos;
import com.zoho.common.VerticalAlignTypeProtos;
import com.zoho.shapes.AnimationProtos;
import com.zoho.shapes.AutoFitProtos;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.ConnectorProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.FontRefProtos;
import com.zoho.shapes.FontReferenceProtos;
import com.zoho.shapes.GradientFillProtos;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.HSLTweakProtos;
import com.zoho.shapes.LocksProtos;
import com.zoho.shapes.MarkerProtos;
import com.zoho.shapes.NonVisualConnectorPropsProtos;
import com.zoho.shapes.NonVisualDrawingPropsProtos;
import com.zoho.shapes.NonVisualGroupShapeDrawingPropsProtos;
import com.zoho.shapes.NonVisualGroupShapePropsProtos;
import com.zoho.shapes.NonVisualPropsProtos;
import com.zoho.shapes.NonVisualShapePropsProtos;
import com.zoho.shapes.ParagraphProtos;
import com.zoho.shapes.PortionProtos;
import com.zoho.shapes.PresetProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ReferenceProtos;
import com.zoho.shapes.ShapeGeometryProtos;
import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.ShapeProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.TableProtos;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.ThemeReferenceProtos;
import com.zoho.shapes.TransformProtos;
import com.zoho.shapes.build.PresetShapeProtos;
import com.zoho.shapes.editor.ConnectorPointsMap;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds no state; every member is static, so the helpers share nothing but the messages passed in
 * and can be called in any order.
 */
public class ShapeObjectUtil {


  /**
   * Returns the drawing properties (id, name) of whichever branch the node type selects; combined
   * objects, unrecognized types and anything unlisted give null, so callers must check before use.
   * Only the type field picks the branch, so a type that disagrees with the populated branch reads
   * protobuf's empty default message.
   */
  public static NonVisualDrawingPropsProtos.NonVisualDrawingProps getShapeNvDProps(ShapeObjectProtos.ShapeObject shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE: return shapeObject.getShape().getNvOProps().getNvDProps();
      case GROUPSHAPE: return shapeObject.getGroupshape().getNvOProps().getNvDProps();
      case GRAPHICFRAME: return shapeObject.getGraphicframe().getNvOProps().getNvDProps();
      case PICTURE: return shapeObject.getPicture().getNvOProps().getNvDProps();
      case CONNECTOR: return shapeObject.getConnector().getNvOProps().getNvDProps();
      case COMBINEDOBJECT:
      case UNRECOGNIZED:
      default:
        return null;
    }
  }

  /**
   * Builder twin of the method above: the returned nested builder belongs to the given builder, so
   * setting an id or name on it edits the shape object directly. Combined and unrecognized objects
   * give null.
   */
  public static NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder getShapeNvDProps(ShapeObjectProtos.ShapeObject.Builder shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE: return shapeObject.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder();
      case GROUPSHAPE: return shapeObject.getGroupshapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder();
      case GRAPHICFRAME: return shapeObject.getGraphicframeBuilder().getNvOPropsBuilder().getNvDPropsBuilder();
      case PICTURE: return shapeObject.getPictureBuilder().getNvOPropsBuilder().getNvDPropsBuilder();
      case CONNECTOR: return shapeObject.getConnectorBuilder().getNvOPropsBuilder().getNvDPropsBuilder();
      case COMBINEDOBJECT:
      case UNRECOGNIZED:
      default:
        return null;
    }
  }

  /**
   * Same dispatch as getShapeNvDProps but one level up, returning the non-visual props that hold
   * placeholder and embed data; combined and unrecognized objects give null.
   */
  public static NonVisualPropsProtos.NonVisualProps getShapeNvProps(ShapeObjectProtos.ShapeObject shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE: return shapeObject.getShape().getNvOProps().getNvProps();
      case GROUPSHAPE: return shapeObject.getGroupshape().getNvOProps().getNvProps();
      case GRAPHICFRAME: return shapeObject.getGraphicframe().getNvOProps().getNvProps();
      case PICTURE: return shapeObject.getPicture().getNvOProps().getNvProps();
      case CONNECTOR: return shapeObject.getConnector().getNvOProps().getNvProps();
      case COMBINEDOBJECT:
      case UNRECOGNIZED:
      default:
        return null;
    }
  }

  /**
   * Null input gives null. Graphic frames also give null here because their properties sit on the
   * frame itself, which is why getTransform, hasTransform and getTransformProperty test for frames
   * before calling this.
   */
  public static PropertiesProtos.Properties getShapeProps(ShapeObjectProtos.ShapeObject shapeObject) {
    // This overload and hasShapeProps are the only message readers here that guard against a null
    // argument; the rest dereference it at once.
    if (shapeObject == null) return null;
    ShapeNodeTypeProtos.ShapeNodeType type = shapeObject.getType();
    switch (type) {
      case SHAPE: return shapeObject.getShape().getProps();
      case PICTURE: return shapeObject.getPicture().getProps();
      case GROUPSHAPE: return shapeObject.getGroupshape().getProps();
      case CONNECTOR: return shapeObject.getConnector().getProps();
      case GRAPHICFRAME:
      case COMBINEDOBJECT:
      case UNRECOGNIZED:
      default:return null;
    }
  }

  /**
   * Unlike the message version, this covers combined objects and charts inside graphic frames; a
   * frame holding any other graphic object gives null. The builder argument is not null-checked.
   */
  public static PropertiesProtos.Properties.Builder getShapeProps(ShapeObjectProtos.ShapeObject.Builder shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE: return shapeObject.getShapeBuilder().getPropsBuilder();
      case GROUPSHAPE: return shapeObject.getGroupshapeBuilder().getPropsBuilder();
      // Only the chart's own props are offered for frames here; the frame-level props that
      // getTransformBuilder uses for tables are not returned by this overload.
      case GRAPHICFRAME:
        // Only charts carry their own properties inside a graphic frame
        if (shapeObject.getGraphicframeBuilder().getObjBuilder().getType() == GraphicFrameProtos.GraphicFrame.GraphicObject.GraphicObjectType.CHART) {
          return shapeObject.getGraphicframeBuilder().getObjBuilder().getChartBuilder().getPropsBuilder();
        }
        return null;
      case PICTURE: return shapeObject.getPictureBuilder().getPropsBuilder();
      case CONNECTOR: return shapeObject.getConnectorBuilder().getPropsBuilder();
      case COMBINEDOBJECT: return shapeObject.getCombinedobjectBuilder().getPropsBuilder();
      case UNRECOGNIZED:
      default:return null;
    }
  }


  /**
   * Reads the id stored in the drawing properties of the branch the type selects; combined and
   * unrecognized objects give null.
   */
  public static String getShapeId(ShapeObjectProtos.ShapeObject shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE:
        return shapeObject.getShape().getNvOProps().getNvDProps().getId();
      case GROUPSHAPE:
        return shapeObject.getGroupshape().getNvOProps().getNvDProps().getId();
      case GRAPHICFRAME:
        return shapeObject.getGraphicframe().getNvOProps().getNvDProps().getId();
      case PICTURE:
        return shapeObject.getPicture().getNvOProps().getNvDProps().getId();
      case CONNECTOR: {
        return shapeObject.getConnector().getNvOProps().getNvDProps().getId();
      }
      default:
        return null;
    }
  }

  /**
   * Reads the placeholder's relation id for every listed branch, groups and connectors included;
   * only unlisted types give null.
   */
  public static String getShapeRelId(ShapeObjectProtos.ShapeObject shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE:
        return shapeObject.getShape().getNvOProps().getNvProps().getPlaceHolder().getRelId();
      case GROUPSHAPE:
        return shapeObject.getGroupshape().getNvOProps().getNvProps().getPlaceHolder().getRelId();
      case GRAPHICFRAME:
        return shapeObject.getGraphicframe().getNvOProps().getNvProps().getPlaceHolder().getRelId();
      case PICTURE:
        return shapeObject.getPicture().getNvOProps().getNvProps().getPlaceHolder().getRelId();
      case CONNECTOR: {
        return shapeObject.getConnector().getNvOProps().getNvProps().getPlaceHolder().getRelId();
      }
      default:
        return null;
    }
  }

  /**
   * Unlike getShapeRelId, groups, connectors and combined objects return an empty string instead
   * of their placeholder value, and no case returns null, so the result can be compared without a
   * null check.
   */
  public static String getRelId(ShapeObjectProtos.ShapeObject shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType objectType = shapeObject.getType();
    switch (objectType) {
      case SHAPE: return shapeObject.getShape().getNvOProps().getNvProps().getPlaceHolder().getRelId();
      case PICTURE: return shapeObject.getPicture().getNvOProps().getNvProps().getPlaceHolder().getRelId();
      case GRAPHICFRAME: return shapeObject.getGraphicframe().getNvOProps().getNvProps().getPlaceHolder().getRelId();
      case GROUPSHAPE:
      case CONNECTOR:
      case COMBINEDOBJECT:
      case UNRECOGNIZED:
      default:
        return "";
    }
  }

  /**
   * Takes a builder but reads through its message views, so nothing is created or changed on it;
   * combined and unrecognized objects give an empty string.
   */
  public static String getShapeName(ShapeObjectProtos.ShapeObject.Builder shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE: return shapeObject.getShape().getNvOProps().getNvDProps().getName();
      case GRAPHICFRAME: return shapeObject.getGraphicframe().getNvOProps().getNvDProps().getName();
      case PICTURE: return shapeObject.getPicture().getNvOProps().getNvDProps().getName();
      case CONNECTOR: return shapeObject.getConnector().getNvOProps().getNvDProps().getName();
      case GROUPSHAPE: return shapeObject.getGroupshape().getNvOProps().getNvDProps().getName();
      case COMBINEDOBJECT:
      case UNRECOGNIZED:
      default:
        return "";
    }
  }

  /**
   * Only groups can be smart elements. An explicitly stored smart-element type wins; failing that,
   * the older flag plus the group name is used, and null means the object is not recognised as a
   * smart element.
   */
  public static Fields.GeometryField.PresetSmartShapeGeometry getSmartElementType(ShapeObjectProtos.ShapeObject shapeObject) {
    // These presence checks guard the nested reads, so an object without group non-visual drawing
    // props goes straight to null.
    if (shapeObject.hasGroupshape() && shapeObject.getGroupshape().hasNvOProps()
        && shapeObject.getGroupshape().getNvOProps().hasNvODProps()) {
      if (shapeObject.getGroupshape().getNvOProps().getNvODProps().hasGroupshapeType()
          && shapeObject.getGroupshape().getNvOProps().getNvODProps().getGroupshapeType()
          == NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType.SMART_ELEMENT
          && shapeObject.getGroupshape().getNvOProps().getNvODProps().hasSmartElement()
          && shapeObject.getGroupshape().getNvOProps().getNvODProps().getSmartElement().hasSmartElementType()) {
        return shapeObject.getGroupshape().getNvOProps().getNvODProps().getSmartElement().getSmartElementType();
      }
      // Older smart elements store their type as the group's name
      if (shapeObject.getGroupshape().getNvOProps().getNvODProps().hasIsSmartElement()
          && shapeObject.getGroupshape().getNvOProps().getNvODProps().getIsSmartElement()
          && shapeObject.getGroupshape().getNvOProps().getNvDProps().hasName()) {
        // Enum valueOf throws IllegalArgumentException when the stored name does not exactly match
        // a PresetSmartShapeGeometry constant, so such a group fails here instead of returning
        // null.
        return Fields.GeometryField.PresetSmartShapeGeometry.valueOf(shapeObject.getGroupshape().getNvOProps().getNvDProps().getName());
      }
    }
    return null;
  }

  /**
   * Writes the id into the branch the type selects; combined and unrecognized objects are left as
   * they were, with no signal to the caller that the id was not stored.
   */
  public static void setShapeId(ShapeObjectProtos.ShapeObject.Builder shapeObject, String id) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE: shapeObject.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(id);
        break;
      case GROUPSHAPE: shapeObject.getGroupshapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(id);
        break;
      case GRAPHICFRAME: shapeObject.getGraphicframeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(id);
        break;
      case PICTURE: shapeObject.getPictureBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(id);
        break;
      case CONNECTOR: shapeObject.getConnectorBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(id);
        break;
      case COMBINEDOBJECT:
      case UNRECOGNIZED:
      default:
        break;
    }
  }

  /**
   * Replaces the whole properties message rather than merging into it. Graphic frames and combined
   * objects are skipped silently, so editing a chart's or combined object's properties has to go
   * through the builder overload of getShapeProps.
   */
  public static void setShapeProps(ShapeObjectProtos.ShapeObject.Builder shapeObject, PropertiesProtos.Properties shapeProps) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE: shapeObject.getShapeBuilder().setProps(shapeProps);
        break;
      case GROUPSHAPE: shapeObject.getGroupshapeBuilder().setProps(shapeProps);
        break;
      case PICTURE: shapeObject.getPictureBuilder().setProps(shapeProps);
        break;
      case CONNECTOR: shapeObject.getConnectorBuilder().setProps(shapeProps);
        break;
      case COMBINEDOBJECT:
      case GRAPHICFRAME:
      case UNRECOGNIZED:
      default:
        break;
    }
  }

  /**
   * Graphic frames are checked on the frame's own props here, even though getShapeProps returns
   * null for them; null input and combined objects give false.
   */
  public static boolean hasShapeProps(ShapeObjectProtos.ShapeObject shapeObject) {
    if (shapeObject == null) return false;
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE: return shapeObject.getShape().hasProps();
      case GROUPSHAPE: return shapeObject.getGroupshape().hasProps();
      case PICTURE: return shapeObject.getPicture().hasProps();
      case CONNECTOR: return shapeObject.getConnector().hasProps();
      case GRAPHICFRAME: return shapeObject.getGraphicframe().hasProps();
      case COMBINEDOBJECT:
      case UNRECOGNIZED:
      default:
        return false;
    }
  }

  /**
   * Placeholder type for shapes, frames and pictures; groups, connectors and other types report
   * UNRECOGNIZED, so the result is never null.
   */
  public static Fields.ShapeField.PlaceHolderType getType(ShapeObjectProtos.ShapeObject shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE: return shapeObject.getShape().getNvOProps().getNvProps().getPlaceHolder().getType();
      case GRAPHICFRAME: return shapeObject.getGraphicframe().getNvOProps().getNvProps().getPlaceHolder().getType();
      case PICTURE: return shapeObject.getPicture().getNvOProps().getNvProps().getPlaceHolder().getType();
      case GROUPSHAPE:
      case CONNECTOR:
      case COMBINEDOBJECT:
      case UNRECOGNIZED:
      default:
        return Fields.ShapeField.PlaceHolderType.UNRECOGNIZED;
    }
  }

  /**
   * Searches the object's animation list for an entry whose data id equals animationId and returns
   * the first match, or null when nothing matches.
   */
  public static AnimationProtos.Animation getParentAnimation(ShapeObjectProtos.ShapeObject shapeObject, String animationId) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    // When nothing matches, each case falls through to the next one
    switch (shapeType) {
      // Each case body is braced so its local list and loop variable stay scoped, which lets the
      // fall-through cases reuse the same names.
      case SHAPE: {
        PropertiesProtos.Properties properties = shapeObject.getShape().getProps();
        List<AnimationProtos.Animation> animations = properties.getAnimList();
        for (AnimationProtos.Animation animation : animations) {
          // A null animationId never matches, because equals(null) is false for the string id.
          if (animation.getData().getId().equals(animationId)) return animation;
        }
      }
      // Reached from SHAPE only when nothing matched; for a shape, the picture, group and
      // connector getters return unset default messages whose animation lists are empty, so those
      // loops find nothing.
      case PICTURE: {
        List<AnimationProtos.Animation> animations = shapeObject.getPicture().getProps().getAnimList();
        for (AnimationProtos.Animation animation : animations) {
          if (animation.getData().getId().equals(animationId)) return animation;
        }
      }
      case GROUPSHAPE: {
        PropertiesProtos.Properties properties = shapeObject.getGroupshape().getProps();
        List<AnimationProtos.Animation> animations = properties.getAnimList();
        for (AnimationProtos.Animation animation : animations) {
          if (animation.getData().getId().equals(animationId)) return animation;
        }
      }
      case CONNECTOR: {
        List<AnimationProtos.Animation> animations = shapeObject.getConnector().getProps().getAnimList();
        for (AnimationProtos.Animation animation : animations) {
          if (animation.getData().getId().equals(animationId)) return animation;
        }
      }
      // Tables keep their animations on the table's own props, not on the frame; other graphic
      // objects are not searched. The break here ends the fall-through chain.
      case GRAPHICFRAME: {
        if (shapeObject.getGraphicframe().getObj().getType() == GraphicFrameProtos.GraphicFrame.GraphicObject.GraphicObjectType.TABLE) {
          List<AnimationProtos.Animation> animations = shapeObject.getGraphicframe().getObj().getTable().getProps().getAnimList();
          for (AnimationProtos.Animation animation : animations) {
            if (animation.getData().getId().equals(animationId)) return animation;
          }
        }
        break;
      }
      default:
        break;
    }
    return null;
  }

  /**
   * Builder overload of getShapeId; it reads through message views, so the builder is not touched,
   * and combined or unrecognized types give null.
   */
  public static String getShapeId(ShapeObjectProtos.ShapeObject.Builder shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE: return shapeObject.getShape().getNvOProps().getNvDProps().getId();
      case GROUPSHAPE: return shapeObject.getGroupshape().getNvOProps().getNvDProps().getId();
      case GRAPHICFRAME: return shapeObject.getGraphicframe().getNvOProps().getNvDProps().getId();
      case PICTURE: return shapeObject.getPicture().getNvOProps().getNvDProps().getId();
      case CONNECTOR: return shapeObject.getConnector().getNvOProps().getNvDProps().getId();
      case COMBINEDOBJECT:
      case UNRECOGNIZED:
      default: return null;
    }
  }

  /**
   * Frames read the frame props directly because getShapeProps has no frame case; other types
   * return null when no transform is set, whereas getTransformProperty returns the default
   * transform instead.
   */
  public static TransformProtos.Transform getTransform(ShapeObjectProtos.ShapeObject shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    if (shapeType == ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME){
      return shapeObject.getGraphicframe().getProps().getTransform();
    } else {
      if (hasTransform(shapeObject)) {
        return getShapeProps(shapeObject).getTransform();
      } else return null;
    }
  }

  /**
   * Returns an editable transform builder inside the given builder. Tables use the frame's props
   * and charts the chart's own props, matching getShapeProps for charts; other graphic objects and
   * combined objects give null.
   */
  public static TransformProtos.Transform.Builder getTransformBuilder(ShapeObjectProtos.ShapeObject.Builder shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE: return shapeObject.getShapeBuilder().getPropsBuilder().getTransformBuilder();
      case GROUPSHAPE: return shapeObject.getGroupshapeBuilder().getPropsBuilder().getTransformBuilder();
      case GRAPHICFRAME:
        // The graphic object type is read from the message view, so checking it does not alter the
        // builder before a branch is chosen.
        GraphicFrameProtos.GraphicFrame.GraphicObject.GraphicObjectType graphicObjectType = shapeObject.getGraphicframe().getObj().getType();
        switch (graphicObjectType) {
          case TABLE: return shapeObject.getGraphicframeBuilder().getPropsBuilder().getTransformBuilder();
          case CHART: return shapeObject.getGraphicframeBuilder().getObjBuilder().getChartBuilder().getPropsBuilder().getTransformBuilder();
          default:
            // Graphic object type not supported
            return null;
        }
      case PICTURE: return shapeObject.getPictureBuilder().getPropsBuilder().getTransformBuilder();
      case CONNECTOR: return shapeObject.getConnectorBuilder().getPropsBuilder().getTransformBuilder();
      case COMBINEDOBJECT:
      default: return null;
    }
  }

  /**
   * Presence check that getTransform relies on before reading; frames are tested on their own
   * props because getShapeProps returns null for them.
   */
  public static boolean hasTransform(@NonNull ShapeObjectProtos.ShapeObject shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    if (shapeType == ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME){
        return shapeObject.getGraphicframe().getProps().hasTransform();
    } else {
      return getShapeProps(shapeObject).hasTransform();
    }
  }

  /**
   * Same branch choice as getTransform but with no presence check, so an unset transform comes
   * back as protobuf's default instance, with zero position and size, rather than null.
   */
  public static TransformProtos.Transform getTransformProperty(ShapeObjectProtos.ShapeObject shapeObject) {
    TransformProtos.Transform defaultInstance = TransformProtos.Transform.getDefaultInstance();
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    if (shapeType == ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME){
      return shapeObject.getGraphicframe().getProps().getTransform();
    } else {
      return getShapeProps(shapeObject).getTransform();
    }
  }

  /**
   * Only shapes, groups and pictures expose locks here; every other type gives null, although
   * getNoAspectChange reads locks for frames, connectors and combined objects too.
   */
  public static LocksProtos.Locks getLocks(ShapeObjectProtos.ShapeObject shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE: return shapeObject.getShape().getNvOProps().getNvODProps().getLocks();
      case GROUPSHAPE: return shapeObject.getGroupshape().getNvOProps().getNvODProps().getLocks();
      case PICTURE: return shapeObject.getPicture().getNvOProps().getNvODProps().getLocks();
      default: return null;
    }
  }

  /**
   * A shape also counts as aspect-locked when its embed holds a media object, even if its own lock
   * flag is false; unrecognized types give false. getShapeConnectorPointsMap passes this result
   * into the connector map.
   */
  public static boolean getNoAspectChange(ShapeObjectProtos.ShapeObject shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeType = shapeObject.getType();
    switch (shapeType) {
      case SHAPE: return shapeObject.getShape().getNvOProps().getNvODProps().getLocks().getNoAspectChange()
          || shapeObject.getShape().getNvOProps().getNvProps().getEmbed().hasMediaObject();
      case GROUPSHAPE: return shapeObject.getGroupshape().getNvOProps().getNvODProps().getLocks().getNoAspectChange();
      case GRAPHICFRAME: return shapeObject.getGraphicframe().getNvOProps().getNvODProps().getLocks().getNoAspectChange();
      case PICTURE: return shapeObject.getPicture().getNvOProps().getNvODProps().getLocks().getNoAspectChange();
      case CONNECTOR: return shapeObject.getConnector().getNvOProps().getNvODProps().getLocks().getNoAspectChange();
      case COMBINEDOBJECT: return shapeObject.getCombinedobject().getNvOProps().getNvODProps().getLocks().getNoAspectChange();
      case UNRECOGNIZED:
      default: return false;
    }
  }


  /**
   * True when either side is exactly zero, e.g. width 120 with height 0 gives true, as does 0 by
   * 0; a 120 by 80 transform gives false.
   */
  public static boolean isDimensionEmpty(TransformProtos.Transform transform) {
    return transform.getDim().getWidth() == 0 || transform.getDim().getHeight() == 0;
  }

  /**
   * Looks only at the top-level text body (no child path, no table cell) and tests whether an
   * auto-fit type was explicitly set, not which type it is.
   */
  public static boolean hasAutoFitType(ShapeObjectProtos.ShapeObject shapeObject) {
    TextBodyProtos.TextBody textBody = getTextBody(shapeObject, new ArrayList<>(), null);
    if (textBody.getProps().getAutoFit().hasType()) return true;
    else return false;
  }


  /**
   * Reads the shape branch whatever the node type; for other types the getter yields an unset
   * default shape, so the result is false.
   */
  public static boolean hasAutoFit(ShapeObjectProtos.ShapeObject shapeObject) {
    if (shapeObject.getShape().getTextBody().getProps().hasAutoFit()) return true;
    else return false;
  }

  /**
   * Returns null rather than a default message when no auto-fit is set, so callers can tell an
   * absent setting from an explicit one.
   */
  public static AutoFitProtos.AutoFit getAutoFit(ShapeObjectProtos.ShapeObject shapeObject) {
    if (hasAutoFit(shapeObject)) return shapeObject.getShape().getTextBody().getProps().getAutoFit();
    else return null;
  }

  /**
   * Null input gives null. Groups and frames short-circuit to NONE before any text body lookup, so
   * a group's children or a table's cells are never consulted; a shape without a text body, a
   * picture or a connector gives null.
   */
  public static AutoFitProtos.AutoFit.AutoFitType getAutoFitType(@Nullable ShapeObjectProtos.ShapeObject shapeObject) {
    TextBodyProtos.TextBody textBody = null;
    if (shapeObject != null) {
      if (shapeObject.getType() == ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME || shapeObject.getType() == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
        return AutoFitProtos.AutoFit.AutoFitType.NONE;
      }
      // The empty index list and null cell mean only the object's own top-level text body is read.
      textBody = ShapeObjectUtil.getTextBody(shapeObject, new ArrayList<Integer>(), null);
    }
    if (textBody != null) {
      return textBody.getProps().getAutoFit().getType();
    }

    return null;
  }

  /**
   * Depth-first walk that records the index path of each non-group leaf. E.g. children [A,
   * Group[B, C]] yield [0], [1, 0] and [1, 1]; a group with no children adds nothing.
   */
  private static void getAllInnerShapeIndices(ShapeObjectProtos.ShapeObject shapeObject, List<List<Integer>> indicesList, List<Integer> currentIndices) {
    if (shapeObject.getType() == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
      List<ShapeObjectProtos.ShapeObject> shapes = shapeObject.getGroupshape().getShapesList();
      for (int i = 0; i < shapes.size(); i++) {
        // Copying before appending keeps sibling paths apart; appending to currentIndices itself
        // would leak one child's index into the next child's path.
        List<Integer> tempIndices = new ArrayList<>(currentIndices);
        tempIndices.add(i);
        getAllInnerShapeIndices(shapes.get(i), indicesList, tempIndices);
      }
    } else {
      // For a non-group root, the single entry is the empty path, meaning the object itself.
      indicesList.add(currentIndices);
    }
  }

  /**
   * Public entry point that starts from an empty path, so a plain shape returns one empty list and
   * an empty group returns no paths.
   */
  public static List<List<Integer>> getAllInnerShapeIndices(ShapeObjectProtos.ShapeObject shapeObject) {
    List<Integer> currentIndices = new ArrayList<>();
    List<List<Integer>> indices = new ArrayList<>();
    getAllInnerShapeIndices(shapeObject, indices, currentIndices);
    return indices;
  }

  /**
   * Finds the index path to the first non-group descendant whose id matches, building it on the
   * way back up: currentIndices stays empty and each enclosing level prepends its child position.
   * E.g. for children [A, Group[B, C]] and C's id, the innermost call returns [], the inner group
   * makes it [1] and the root makes it [1, 1]. Groups themselves are never matched, and null means
   * not found.
   */
  private static List<Integer> getInnerIndexOfSingleChild(ShapeObjectProtos.ShapeObject shapeObject, String shapeId, List<Integer> currentIndices) {
    if (shapeObject.getType() == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
      List<ShapeObjectProtos.ShapeObject> shapes = shapeObject.getGroupshape().getShapesList();
      for (int i = 0; i < shapes.size(); i++) {
        List<Integer> tempIndices = new ArrayList<>(currentIndices);
        List<Integer> indices = getInnerIndexOfSingleChild(shapes.get(i), shapeId, tempIndices);
        if (indices != null) {
          // Prepending at position 0 puts the outermost index first, the order getInnerShapeObject
          // reads.
          indices.add(0, i);
          return indices;
        }
      }
    } else {
      // A non-group root that matches returns the empty path, which getInnerShapeObject treats as
      // the object itself.
      if (getShapeId(shapeObject).equals(shapeId)) return currentIndices;
    }
    return null;
  }

  public static List<Integer> getInnerIndexOfSingleChild(ShapeObjectProtos.ShapeObject shapeObject, String shapeId) {
    return getInnerIndexOfSingleChild(shapeObject, shapeId, new ArrayList<>());
  }

  /**
   * Follows the path one level per entry while the current object is still a group; once a
   * non-group is reached, remaining indices are ignored, and an empty path returns the input
   * unchanged. An index beyond a group's child count makes the list lookup throw.
   */
  public static ShapeObjectProtos.ShapeObject getInnerShapeObject(List<Integer> indices, ShapeObjectProtos.ShapeObject shapeObject) {
    int currentIndex = 0;
    while (currentIndex < indices.size() && shapeObject.getType() == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
      shapeObject = shapeObject.getGroupshape().getShapes(indices.get(currentIndex));
      currentIndex++;
    }
    return shapeObject;
  }

  /**
   * Only groups can be searched by child id; frames and every other type throw a checked
   * Exception, so callers must handle it.
   */
  public static ShapeObjectProtos.ShapeObject getInnerShapeObject(ShapeObjectProtos.ShapeObject shapeObject, String shapeId) throws Exception {
    switch (shapeObject.getType()) {
      case GROUPSHAPE:
        List<Integer> indices = ShapeObjectUtil.getInnerIndexOfSingleChild(shapeObject, shapeId);
        return ShapeObjectUtil.getInnerShapeObject(indices, shapeObject);
      case GRAPHICFRAME:
        throw new Exception("inner shape Object of table not supported yet");
      default:
        throw new Exception("inner shape doesn't exist for shapeObject of type " + shapeObject.getType());
    }
  }

  /**
   * The object must have a top-level text body, because getTextBody returns null otherwise and its
   * result is read directly.
   */
  @NonNull
  public static VerticalAlignTypeProtos.VerticalAlignType getValign(@NonNull ShapeObjectProtos.ShapeObject shapeObj) {
    TextBodyProtos.TextBody textBody = getTextBody(shapeObj, new ArrayList<>(), null);
    return textBody.getProps().getValign();
  }

  /**
   * Looks up the top-level text body and reports whether a vertical alignment was explicitly set
   * on its props.
   */
  public static boolean hasValign(ShapeObjectProtos.ShapeObject shapeObj) {
    if (getTextBody(shapeObj, new ArrayList<>(), null).getProps() != null) {
      return getTextBody(shapeObj, new ArrayList<>(), null).getProps().hasValign();
    }
    return false;
  }

  /**
   * Resolves a text body for a plain shape, for a group child reached by index path, or for a
   * table cell passed in directly. Shapes without a body, pictures, connectors and combined
   * objects give null.
   */
  public static TextBodyProtos.TextBody getTextBody(ShapeObjectProtos.ShapeObject shapeObj, List<Integer> shapeIndices, TableProtos.Table.TableRow.TableCell tableCell) {
    switch (shapeObj.getType()) {
      case SHAPE:
        if (shapeObj.getShape().hasTextBody())
          return shapeObj.getShape().getTextBody();
        return null;
      case GROUPSHAPE:
        // The recursive call passes an empty path and no cell, so a path that ends on a nested
        // group yields null instead of searching further.
        if (!shapeIndices.isEmpty()) return getTextBody(getInnerShapeObject(shapeIndices, shapeObj), new ArrayList<>(), null);
        // An empty index list falls through to the table cell check
      case GRAPHICFRAME:
        // The cell is used as given and the frame's own table is not consulted, so a frame without
        // a cell argument gives null.
        if (tableCell != null) return tableCell.getTextBody();
        return null;
      default: return null;
    }
  }

  /**
   * Variant that locates the cell by row and column in the frame's table rather than taking the
   * cell as an argument.
   */
  public static TextBodyProtos.TextBody getTextBody(ShapeObjectProtos.ShapeObject shapeObj, List<Integer> shapeIndices, int rowIndex, int columnIndex) {
    switch (shapeObj.getType()) {
      case SHAPE:
        if (shapeObj.getShape().hasTextBody())
          return shapeObj.getShape().getTextBody();
        return null;
      case GROUPSHAPE:
        if (!shapeIndices.isEmpty()) {
          // The resolved child is read through the other overload with a null cell, so a child
          // that is a frame gives null rather than a cell body.
          shapeObj = getInnerShapeObject(shapeIndices, shapeObj);
          return getTextBody(shapeObj, new ArrayList<>(), null);
        }
        // An empty index list falls through to the table check
      case GRAPHICFRAME:
        // When an empty path on a group falls through to here, getGraphicframe on a group returns
        // an unset default frame with no obj, so the result is null. For a real table, rowIndex
        // and columnIndex must be in range or getRow or getCell throws.
        if (shapeObj.getGraphicframe().hasObj() && shapeObj.getGraphicframe().getObj().hasTable()) {
          TableProtos.Table table = shapeObj.getGraphicframe().getObj().getTable();
          TableProtos.Table.TableRow row = table.getRow(rowIndex);
          TableProtos.Table.TableRow.TableCell tableCell = row.getCell(columnIndex);
          return tableCell.getTextBody();
        }
        return null;
      default: return null;
    }
  }

  /**
   * Groups contribute the points of all their descendants, shapes and pictures their own, and
   * other types an empty map, so the result is never null and can be merged directly.
   */
  public static ConnectorPointsMap getConnectorPointsMapForShapeObject(ShapeObjectProtos.ShapeObject shapeObject) {
    switch (shapeObject.getType()) {
      // Groups are measured child by child rather than by their own geometry.
      case GROUPSHAPE: {
        return getGroupShapeConnectorPointsMap(shapeObject.getGroupshape());
      }
      case PICTURE:
      case SHAPE: {
        return getShapeConnectorPointsMap(shapeObject);
      }
      case GRAPHICFRAME:
      case COMBINEDOBJECT:
      case UNRECOGNIZED:
      default: return new ConnectorPointsMap();
    }
  }

  /**
   * Only preset geometries produce points; custom geometry or missing properties leave the map
   * empty. The path is computed at origin (0, 0) with the shape's width and height, and the
   * position, flips, rotation and aspect lock are passed separately to addConnectorPoint.
   */
  private static ConnectorPointsMap getShapeConnectorPointsMap(ShapeObjectProtos.ShapeObject shapeObject) {
    ConnectorPointsMap innerConnectorPointsMap = new ConnectorPointsMap();
    PropertiesProtos.Properties properties = ShapeObjectUtil.getShapeProps(shapeObject);
    if (properties != null) {
      if (properties.getGeom().hasPreset()) {
        Fields.GeometryField.PresetShapeGeometry presetShapeType = properties.getGeom().getPreset().getType();
        // Copying the modifiers into a new list lets the preset defaults be appended without
        // touching the message's own list.
        ArrayList modifierList = new ArrayList<>(properties.getGeom().getPreset().getModifiersList());
        // Fall back to the preset's default modifiers
        if (modifierList.size() == 0) {
          // The presets map is looked up by the enum constant's name; a preset missing from it
          // leaves the modifier list empty.
          PresetShapeProtos.PresetShape presetShapeGeometry = (PresetShapeProtos.PresetShape) PresetShapeCreator.getPresetShapesMap().get(presetShapeType.toString());
          if (presetShapeGeometry != null)
            modifierList.addAll(presetShapeGeometry.getModifiersList());
        }
        ArrayList connectorList = PathGenerator.getPathInfo(presetShapeType, 0, 0, PropertiesWidthUtil.getWidth2(properties), PropertiesHeightUtil.getHeight2(properties), modifierList, 0).getConnectors();
        String shapeId = ShapeObjectUtil.getShapeId(shapeObject);
        // A null connector list or a null shape id adds nothing, and the map is returned empty.
        if (connectorList != null && shapeId != null) {
          // Rotation uses rotAngle when it has been set and otherwise falls back to rotate.
          innerConnectorPointsMap.addConnectorPoint(shapeId, presetShapeType.toString(), connectorList,
              properties.getTransform().getPos().getLeft(), properties.getTransform().getPos().getTop(),
              PropertiesWidthUtil.getWidth2(properties), PropertiesHeightUtil.getHeight2(properties),
              properties.getTransform().getFliph(), properties.getTransform().getFlipv(), properties.getTransform().hasRotAngle() ? properties.getTransform().getRotAngle() : properties.getTransform().getRotate(), ShapeObjectUtil.getNoAspectChange(shapeObject),
              modifierList);
        }
      }
    }
    return innerConnectorPointsMap;
  }

  /**
   * Works on builder copies of each child, so the group message itself is not changed. Each copy
   * first goes through GroupShapeUtil.updateGroupTransform with the group's props, then the
   * group's left and top are added to its position; e.g. if that step leaves a child at left 20, a
   * group at left 100 moves it to 120. Nested groups recurse through
   * getConnectorPointsMapForShapeObject, so offsets accumulate level by level.
   */
  public static ConnectorPointsMap getGroupShapeConnectorPointsMap(ShapeObjectProtos.ShapeObject.GroupShape groupShape) {
    ConnectorPointsMap connectorPointsMapForInnerShapes = new ConnectorPointsMap();
    for (int index = 0; index < groupShape.getShapesCount(); index++) {
      ShapeObjectProtos.ShapeObject.Builder innerShapeBuilder = groupShape.getShapes(index).toBuilder();
      PropertiesProtos.Properties groupProperties = groupShape.getProps();
      GroupShapeUtil.updateGroupTransform(groupProperties, innerShapeBuilder);
      PropertiesProtos.Properties.Builder shapeProperties = ShapeObjectUtil.getShapeProps(innerShapeBuilder);
      // The offset is written into the copy's properties builder, which the later build call picks
      // up when the child is measured.
      shapeProperties.getTransformBuilder().getPosBuilder().setLeft(shapeProperties.getTransformBuilder().getPosBuilder().getLeft() + groupProperties.getTransform().getPos().getLeft());
      shapeProperties.getTransformBuilder().getPosBuilder().setTop(shapeProperties.getTransformBuilder().getPosBuilder().getTop() + groupProperties.getTransform().getPos().getTop());
      ConnectorPointsMap connectorPointsMapForInnerShape = ShapeObjectUtil.getConnectorPointsMapForShapeObject(innerShapeBuilder.build());
      // Merges each child's points into the single map returned for the whole group.
      connectorPointsMapForInnerShapes.putAll(connectorPointsMapForInnerShape);
    }
    return connectorPointsMapForInnerShapes;
  }

  /**
   * Searches depth-first for the descendant with the given id and returns its transform after the
   * same update-and-offset steps used for connector points, so nested offsets accumulate. Returns
   * null when no descendant matches.
   */
  public static TransformProtos.Transform getInnerShapeTransform(ShapeObjectProtos.ShapeObject.GroupShape groupShape, String shapeId) {
    for (int index = 0; index < groupShape.getShapesCount(); index++) {
      ShapeObjectProtos.ShapeObject.Builder innerShapeBuilder = groupShape.getShapes(index).toBuilder();
      PropertiesProtos.Properties groupProperties = groupShape.getProps();
      GroupShapeUtil.updateGroupTransform(groupProperties, innerShapeBuilder);
      PropertiesProtos.Properties.Builder shapeProperties = ShapeObjectUtil.getShapeProps(innerShapeBuilder);
      shapeProperties.getTransformBuilder().getPosBuilder().setLeft(shapeProperties.getTransformBuilder().getPosBuilder().getLeft() + groupProperties.getTransform().getPos().getLeft());
      shapeProperties.getTransformBuilder().getPosBuilder().setTop(shapeProperties.getTransformBuilder().getPosBuilder().getTop() + groupProperties.getTransform().getPos().getTop());
      // Nested groups are searched before their own id is compared, and the search receives the
      // already shifted copy, so its children inherit this level's offset as well.
      if (innerShapeBuilder.getType() == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
        TransformProtos.Transform innerShapeTransform = getInnerShapeTransform(innerShapeBuilder.getGroupshape(), shapeId);
        if (innerShapeTransform != null) {
          return innerShapeTransform;
        }
      }
      // A nested group whose own id matches is returned here when none of its descendants matched
      // first.
      if (getShapeId(innerShapeBuilder).equals(shapeId)) {
        return getTransform(innerShapeBuilder.build());
      }
    }
    return null;
  }

  /**
   * Fill and stroke both point at theme index 0 with color reference A1 and no tweaks;
   * getConnector uses this reference, while getShape builds its own variant.
   */
  private static ThemeReferenceProtos.ThemeReference getThemeRef() {
    ThemeReferenceProtos.ThemeReference.Builder themeRef = ThemeReferenceProtos.ThemeReference.newBuilder();

    ReferenceProtos.Reference.Builder fillRef = ReferenceProtos.Reference.newBuilder();
    fillRef.setRef(ReferenceProtos.Reference.Ref.THEME);
    ColorProtos.Color.Builder color = ColorProtos.Color.newBuilder();
    color.setType(ColorProtos.Color.ColorReference.A1);
    fillRef.setColor(color);
    fillRef.setIndex(0);
    themeRef.setFillRef(fillRef);

    ReferenceProtos.Reference.Builder strokeRef = ReferenceProtos.Reference.newBuilder();
    strokeRef.setRef(ReferenceProtos.Reference.Ref.THEME);
    ColorProtos.Color.Builder strokeColor = ColorProtos.Color.newBuilder();
    strokeColor.setType(ColorProtos.Color.ColorReference.A1);
    strokeRef.setColor(strokeColor);
    strokeRef.setIndex(0);
    themeRef.setStrokeRef(strokeRef);

    return themeRef.build();
  }

  /**
   * Builds a plain shape from the given properties and id, with a theme reference and a text body
   * holding one empty paragraph. Passing a builder to setProps builds it at that moment, so later
   * edits to the caller's builder do not reach the shape.
   */
  public static ShapeProtos.Shape getShape(PropertiesProtos.Properties.Builder properties, String shapeId) {
    ShapeProtos.Shape.Builder shape = ShapeProtos.Shape.newBuilder();
    shape.setProps(properties);
    NonVisualShapePropsProtos.NonVisualShapeProps.Builder nvOProps = NonVisualShapePropsProtos.NonVisualShapeProps.newBuilder();
    NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder nvDProps = NonVisualDrawingPropsProtos.NonVisualDrawingProps.newBuilder();
    nvDProps.setId(shapeId);
    nvOProps.setNvDProps(nvDProps);
    shape.setNvOProps(nvOProps);
    // Built inline rather than taken from getThemeRef because the stroke tweak and the font
    // reference differ.
    ThemeReferenceProtos.ThemeReference.Builder themeReference = ThemeReferenceProtos.ThemeReference.newBuilder();
    ReferenceProtos.Reference.Builder fillRef = ReferenceProtos.Reference.newBuilder();
    fillRef.setRef(ReferenceProtos.Reference.Ref.THEME);
    ColorProtos.Color.Builder fillColor = ColorProtos.Color.newBuilder();
    fillColor.setType(ColorProtos.Color.ColorReference.A1);
    fillRef.setColor(fillColor);
    fillRef.setIndex(0);
    themeReference.setFillRef(fillRef);

    ReferenceProtos.Reference.Builder strokeRef = ReferenceProtos.Reference.newBuilder();
    strokeRef.setRef(ReferenceProtos.Reference.Ref.THEME);
    ColorProtos.Color.Builder strokeColor = ColorProtos.Color.newBuilder();
    strokeColor.setType(ColorProtos.Color.ColorReference.A1);
    // Unlike getThemeRef, the stroke color carries a 0.5 shade tweak.
    ColorTweaksProtos.ColorTweaks.Builder tweaks = ColorTweaksProtos.ColorTweaks.newBuilder();
    tweaks.setShade(0.5f);
    strokeColor.setTweaks(tweaks);
    strokeRef.setColor(strokeColor);
    strokeRef.setIndex(0);
    themeReference.setStrokeRef(strokeRef);

    // The font reference uses the minor theme font with a custom RGB color of 255, 255, 255.
    FontReferenceProtos.FontReference.Builder fontReferenceBuilder = FontReferenceProtos.FontReference.newBuilder();
    fontReferenceBuilder.setRef(FontRefProtos.FontRef.MINOR);
    ColorProtos.Color.Builder fontColorBuilder = ColorProtos.Color.newBuilder();
    fontColorBuilder.setType(ColorProtos.Color.ColorReference.CUSTOM);
    fontColorBuilder.addRgb(255);
    fontColorBuilder.addRgb(255);
    fontColorBuilder.addRgb(255);
    fontReferenceBuilder.setColor(fontColorBuilder);
    themeReference.setFontRef(fontReferenceBuilder);

    shape.setThemeRef(themeReference);
    // The single paragraph with one portion must exist, because makeShapeObject calls
    // getParasBuilder(0) right afterwards and that lookup throws on an empty list.
    TextBodyProtos.TextBody.Builder textBodyBuilder = TextBodyProtos.TextBody.newBuilder();
    ParagraphProtos.Paragraph.Builder para = ParagraphProtos.Paragraph.newBuilder();
    PortionProtos.Portion.Builder portion = PortionProtos.Portion.newBuilder();
    para.addPortions(portion);
    textBodyBuilder.addParas(para);
    shape.setTextBody(textBodyBuilder);
    return shape.build();
  }

  /**
   * Connector counterpart of getShape: the same id wiring, but with the shared getThemeRef
   * reference and no text body.
   */
  public static ConnectorProtos.Connector getConnector(PropertiesProtos.Properties.Builder properties, String connectorId) {
    ConnectorProtos.Connector.Builder connector = ConnectorProtos.Connector.newBuilder();
    connector.setProps(properties);
    NonVisualConnectorPropsProtos.NonVisualConnectorProps.Builder connectorPropsBuilder = NonVisualConnectorPropsProtos.NonVisualConnectorProps.newBuilder();
    NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder drawingPropsBuilder = NonVisualDrawingPropsProtos.NonVisualDrawingProps.newBuilder();
    drawingPropsBuilder.setId(connectorId);
    connectorPropsBuilder.setNvDProps(drawingPropsBuilder);
    connector.setNvOProps(connectorPropsBuilder);
    connector.setThemeRef(getThemeRef());
    return connector.build();
  }

  /**
   * Adds an open, medium-sized marker to the tail, or to both tail and head, depending on
   * connectorType; any other value leaves the stroke untouched. The same marker builder is passed
   * twice and each setter builds its own copy, so the two ends are equal but separate messages.
   */
  public static void getConnectorStroke(int connectorType, StrokeProtos.Stroke.Builder stroke) {
    MarkerProtos.Marker.Builder tempTailEnd = MarkerProtos.Marker.newBuilder().setHeight(Fields.StrokeField.Size.MEDIUM).setType(Fields.StrokeField.MarkerType.OPEN).setWidth(Fields.StrokeField.Size.MEDIUM);
    switch (connectorType) {
      case 166:
      case 169:
      case 172: { // tail marker only
        stroke.setTailend(tempTailEnd);
        break;
      }
      case 167:
      case 170:
      case 173: { // tail and head markers
        stroke.setTailend(tempTailEnd)
            .setHeadend(tempTailEnd);
        break;
      }
      default:
        break;
    }
  }

  /**
   * Same lookup as the builder overload of getShapeNvDProps, except that combined objects are not
   * listed and reach the null default.
   */
  public static NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder getNvDIdBuilder(ShapeObjectProtos.ShapeObject.Builder shapeObject) {
    ShapeNodeTypeProtos.ShapeNodeType shapeObjectType = shapeObject.getType();
    switch (shapeObjectType) {
      case SHAPE:
        return shapeObject.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder();
      case GROUPSHAPE:
        return shapeObject.getGroupshapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder();
      case GRAPHICFRAME:
        return shapeObject.getGraphicframeBuilder().getNvOPropsBuilder().getNvDPropsBuilder();
      case PICTURE:
        return shapeObject.getPictureBuilder().getNvOPropsBuilder().getNvDPropsBuilder();
      case CONNECTOR:
        return shapeObject.getConnectorBuilder().getNvOPropsBuilder().getNvDPropsBuilder();
      case UNRECOGNIZED:
      default:
        return null;
    }
  }

  /**
   * Copies the object into a fresh builder and gives it a new random id through the shape branch.
   * A NONE fill is added only when props exist but carry no fill, so an existing fill is kept; the
   * input message is not changed.
   */
  public static ShapeObjectProtos.ShapeObject.Builder makeTextShapeObject(ShapeObjectProtos.ShapeObject shapeObject) {
    ShapeObjectProtos.ShapeObject.Builder shapeObjectBuilder = ShapeObjectProtos.ShapeObject.newBuilder();
    shapeObjectBuilder.mergeFrom(shapeObject);
    shapeObjectBuilder.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(UUID.randomUUID().toString());
    if (shapeObjectBuilder.hasShape() && shapeObjectBuilder.getShape().hasProps()) {
      if (!shapeObjectBuilder.getShape().getProps().hasFill()) {
        FillProtos.Fill.Builder fillBuilder = FillProtos.Fill.newBuilder();
        fillBuilder.setType(Fields.FillField.FillType.NONE);
        shapeObjectBuilder.getShapeBuilder().getPropsBuilder().setFill(fillBuilder.build());
      }

    }
    return shapeObjectBuilder;
  }

  /**
   * Builds a new preset shape or connector at the given position and size, with the type field set
   * to match the branch that is filled. The id is stored as given.
   */
  public static ShapeObjectProtos.ShapeObject.Builder makeShapeObject(float left, float top, float width, float height, String id, Fields.GeometryField.PresetShapeGeometry type) {
    ShapeObjectProtos.ShapeObject.Builder shapeObject = ShapeObjectProtos.ShapeObject.newBuilder();
    PropertiesProtos.Properties.Builder properties = PropertiesProtos.Properties.newBuilder();
    TransformProtos.Transform.Builder transform = TransformProtos.Transform.newBuilder();
    PositionProtos.Position.Builder position = PositionProtos.Position.newBuilder();
    position.setLeft(left);
    position.setTop(top);
    transform.setPos(position);
    DimensionProtos.Dimension.Builder dimension = DimensionProtos.Dimension.newBuilder();
    dimension.setHeight(height);
    dimension.setWidth(width);
    transform.setDim(dimension);
    properties.setTransform(transform);
    ShapeGeometryProtos.ShapeGeometry.Builder geom = ShapeGeometryProtos.ShapeGeometry.newBuilder();

    PresetProtos.Preset.Builder preset = PresetProtos.Preset.newBuilder();
    preset.setType(type);
    geom.setPreset(preset);
    geom.setType(Fields.GeometryField.ShapeGeometryType.PRESET);
    properties.setGeom(geom);
    // Presets in this number range are created as connectors
    if (type.getNumber() > 160 && type.getNumber() < 170) {
      StrokeProtos.Stroke.Builder stroke = properties.getStrokeBuilder();
      getConnectorStroke(2, stroke);
      properties.setStroke(stroke);
      ConnectorProtos.Connector.Builder connector = ShapeObjectUtil.getConnector(properties, id).toBuilder();
      shapeObject.setConnector(connector);
      shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR);
    } else {
      // Shapes get centered text: middle vertical alignment, center horizontal alignment on the
      // first paragraph that getShape creates, and auto-fit NONE.
      ShapeProtos.Shape.Builder shape = ShapeObjectUtil.getShape(properties, id).toBuilder();
      shapeObject.setShape(shape);
      shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.SHAPE);
      shapeObject.getShapeBuilder().getTextBodyBuilder().getPropsBuilder().setValign(VerticalAlignTypeProtos.VerticalAlignType.MIDDLE);
      shapeObject.getShapeBuilder().getTextBodyBuilder().getParasBuilder(0).getStyleBuilder().setHalign(HorizontalAlignTypeProtos.HorizontalAlignType.CENTER);
      shapeObject.getShapeBuilder().getTextBodyBuilder().getPropsBuilder().setAutoFit(AutoFitProtos.AutoFit.newBuilder().setType(AutoFitProtos.AutoFit.AutoFitType.NONE).build());
    }
    return shapeObject;
  }

  /**
   * Copies a group and replaces its entire non-visual props with a new set: a fresh random id,
   * silhouette on and aspect change locked. Anything previously held there, such as the group's
   * name, is not carried over.
   */
  public static ShapeObjectProtos.ShapeObject.Builder makeGroupShapeObject(ShapeObjectProtos.ShapeObject shapeObject) {
    ShapeObjectProtos.ShapeObject.Builder shapeObjectBuilder = ShapeObjectProtos.ShapeObject.newBuilder();
    shapeObjectBuilder.mergeFrom(shapeObject);
    ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapePropsBuilder = shapeObjectBuilder.getGroupshapeBuilder();
    NonVisualGroupShapePropsProtos.NonVisualGroupShapeProps.Builder nvOPropsBuilder = NonVisualGroupShapePropsProtos.NonVisualGroupShapeProps.newBuilder();
    nvOPropsBuilder.getNvDPropsBuilder().setId(UUID.randomUUID().toString());
    NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder nvODPropsBuilder = NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.newBuilder();
    nvODPropsBuilder.setSilhouette(true);
    nvODPropsBuilder.getLocksBuilder().setNoAspectChange(true);
    nvOPropsBuilder.setNvODProps(nvODPropsBuilder);
    groupShapePropsBuilder.setNvOProps(nvOPropsBuilder);
    // Only direct children receive new random ids, each written through the child's shape branch;
    // grandchildren keep theirs.
    for (int i = 0; i < groupShapePropsBuilder.getShapesCount(); i++) {
      groupShapePropsBuilder.getShapesBuilder(i).getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(UUID.randomUUID().toString());
    }
    return shapeObjectBuilder;
  }

  /**
   * Builds a three-stop linear gradient from one base color: position 0 with tint 0.5 and
   * saturation value 3, 0.35 with tint 0.37 and 3, and 1 with tint 0.15 and 3.5, each tweak in
   * MODIFY mode. Every stop merges the base color first, so its tint replaces any tint the color
   * had, while the saturation tweak is appended after any the color already lists.
   */
  public static GradientFillProtos.GradientFill makeGradientFillObject(ColorProtos.Color color) {
    GradientFillProtos.GradientFill.Builder gradientFill = GradientFillProtos.GradientFill.newBuilder();
    gradientFill.setType(Fields.FillField.GradientFillType.LINEAR);

    gradientFill.setRotate(0);
    GradientFillProtos.GradientFill.Stop.Builder stop = GradientFillProtos.GradientFill.Stop.newBuilder();
    ColorProtos.Color.Builder colorBuilder = stop.getColorBuilder();
    colorBuilder.mergeFrom(color);
    ColorTweaksProtos.ColorTweaks.Builder colorTweaks = colorBuilder.getTweaksBuilder();
    colorTweaks.setTint(0.5f);
    HSLTweakProtos.HSLTweak.Builder hslBuilder = colorTweaks.getHslBuilder();
    TweakProtos.Tweak.Builder tweak = TweakProtos.Tweak.newBuilder();
    tweak.setMode(TweakProtos.Tweak.TweakMode.MODIFY);
    tweak.setValue(3);
    hslBuilder.addSaturation(tweak);
    stop.setPosition(0);
    gradientFill.addStops(stop);

    // A fresh stop builder per stop keeps the previous stop's tweaks from being merged into the
    // next one.
    stop = GradientFillProtos.GradientFill.Stop.newBuilder();
    colorBuilder = stop.getColorBuilder();
    colorBuilder.mergeFrom(color);
    colorTweaks = colorBuilder.getTweaksBuilder();
    colorTweaks.setTint(0.37f);
    hslBuilder = colorTweaks.getHslBuilder();
    tweak = TweakProtos.Tweak.newBuilder();
    tweak.setMode(TweakProtos.Tweak.TweakMode.MODIFY);
    tweak.setValue(3);
    hslBuilder.addSaturation(tweak);
    stop.setPosition(0.35f);
    gradientFill.addStops(stop);

    stop = GradientFillProtos.GradientFill.Stop.newBuilder();
    colorBuilder = stop.getColorBuilder();
    colorBuilder.mergeFrom(color);
    colorTweaks = colorBuilder.getTweaksBuilder();
    colorTweaks.setTint(0.15f);
    hslBuilder = colorTweaks.getHslBuilder();
    tweak = TweakProtos.Tweak.newBuilder();
    tweak.setMode(TweakProtos.Tweak.TweakMode.MODIFY);
    tweak.setValue(3.5f);
    hslBuilder.addSaturation(tweak);
    stop.setPosition(1);
    gradientFill.addStops(stop);
    return gradientFill.build();
  }

  /**
   * Builds an empty group with the given id whose child offset and child extent equal its own
   * position and size, so child coordinates start out one to one with the group's box. The same
   * position and dimension builders are set twice, and each setter builds its own copy.
   */
  public static ShapeObjectProtos.ShapeObject.Builder createGroupshapeObject(float left, float top, float width, float height, String id) {
    ShapeObjectProtos.ShapeObject.Builder shapeObject = ShapeObjectProtos.ShapeObject.newBuilder();
    shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE);
    shapeObject.getGroupshapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(id);
    PropertiesProtos.Properties.Builder properties = PropertiesProtos.Properties.newBuilder();
    TransformProtos.Transform.Builder transform = TransformProtos.Transform.newBuilder();
    PositionProtos.Position.Builder position = PositionProtos.Position.newBuilder();
    position.setLeft(left);
    position.setTop(top);
    transform.setChPos(position);
    transform.setPos(position);
    DimensionProtos.Dimension.Builder dimension = DimensionProtos.Dimension.newBuilder();
    dimension.setHeight(height);
    dimension.setWidth(width);
    transform.setDim(dimension);
    transform.setChDim(dimension);
    properties.setTransform(transform);
    shapeObject.getGroupshapeBuilder().setProps(properties);
    return shapeObject;
  }

  /**
   * Builds a SHAPE with geometry type CUSTOM but no path, theme reference or text body; since it
   * is not a preset, getShapeConnectorPointsMap produces no points for it.
   */
  public static ShapeObjectProtos.ShapeObject.Builder makeCustomShapeObject(float left, float top, float width, float height, String id) {
    PropertiesProtos.Properties.Builder properties = PropertiesProtos.Properties.newBuilder();
    TransformProtos.Transform.Builder transform = TransformProtos.Transform.newBuilder();
    PositionProtos.Position.Builder position = PositionProtos.Position.newBuilder();
    position.setLeft(left);
    position.setTop(top);
    transform.setPos(position);
    DimensionProtos.Dimension.Builder dimension = DimensionProtos.Dimension.newBuilder();
    dimension.setHeight(height);
    dimension.setWidth(width);
    transform.setDim(dimension);
    properties.setTransform(transform);

    ShapeObjectProtos.ShapeObject.Builder shapeObject = ShapeObjectProtos.ShapeObject.newBuilder();
    shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.SHAPE);
    shapeObject.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(id);
    properties.getGeomBuilder().setType(Fields.GeometryField.ShapeGeometryType.CUSTOM);

    shapeObject.getShapeBuilder().setProps(properties);
    return shapeObject;
  }

  /**
   * Like makeGroupShapeObject but without the silhouette flag: the group's non-visual props are
   * replaced with a fresh id and an aspect lock, and only direct children get new ids.
   */
  public static ShapeObjectProtos.ShapeObject.Builder makeNonSilhouetteGroupShapeObject(ShapeObjectProtos.ShapeObject shapeObject) {
    ShapeObjectProtos.ShapeObject.Builder shapeObjectBuilder = ShapeObjectProtos.ShapeObject.newBuilder();
    shapeObjectBuilder.mergeFrom(shapeObject);
    if (shapeObjectBuilder.getType() == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
      ShapeObjectProtos.ShapeObject.GroupShape.Builder groupShapePropsBuilder = shapeObjectBuilder.getGroupshapeBuilder();
      NonVisualGroupShapePropsProtos.NonVisualGroupShapeProps.Builder nvOPropsBuilder = NonVisualGroupShapePropsProtos.NonVisualGroupShapeProps.newBuilder();
      nvOPropsBuilder.getNvDPropsBuilder().setId(UUID.randomUUID().toString());
      NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder nvODPropsBuilder = NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.newBuilder();
      nvODPropsBuilder.getLocksBuilder().setNoAspectChange(true);
      nvOPropsBuilder.setNvODProps(nvODPropsBuilder);
      groupShapePropsBuilder.setNvOProps(nvOPropsBuilder);
      for (int i = 0; i < groupShapePropsBuilder.getShapesCount(); i++) {
        groupShapePropsBuilder.getShapesBuilder(i).getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(UUID.randomUUID().toString());
      }
    } else {
      // A non-group object only has new random id written through its shape branch.
      shapeObjectBuilder.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(UUID.randomUUID().toString());
    }
    return shapeObjectBuilder;
  }

  /**
   * Appends "&factor=3" to each comma-separated id and rejoins them with commas, e.g. "a,b"
   * becomes "a&factor=3,b&factor=3". String.split drops trailing empty parts, so "a," gives just
   * "a&factor=3".
   */
  public static String factoredUrlForWearSlideshow(String id) {
    StringBuilder factoredUrl = new StringBuilder();
    String[] imageId = id.split(",");
    for (int i = 0; i < imageId.length; i++) {
      factoredUrl.append(new StringBuilder(imageId[i])
          .append("&factor=" + 3));
      if (i != imageId.length - 1)
        factoredUrl.append(",");
    }
    return factoredUrl.toString();
  }


  /**
   * Chooses the factor from the display width in pixels: up to 720 gives 3, 721 to 1280 gives 2,
   * and anything wider gives 1. E.g. a width of 1080 appends "&factor=2" to every id; the width is
   * read from the context's resources on each test.
   */
  public static String factoredUrl(Context activityContext, String id) {
    StringBuilder factoredUrl = new StringBuilder();
    String[] imageId = id.split(",");
    for (int i = 0; i < imageId.length; i++) {
      StringBuilder url = new StringBuilder(imageId[i]);
      // Smaller screens request a higher downscale factor
      if(activityContext.getResources().getDisplayMetrics().widthPixels <= 720)
        url.append("&factor=3");
      else if(activityContext.getResources().getDisplayMetrics().widthPixels > 720 && activityContext.getResources().getDisplayMetrics().widthPixels <= 1280)
        url.append("&factor=2");
      else
        url.append("&factor=1");
      // Every id in the list gets the same factor, and commas are placed only between entries,
      // never after the last one.
      factoredUrl.append(url);
      if (i != imageId.length - 1)
        factoredUrl.append(",");
    }
    return factoredUrl.toString();
  }

}
