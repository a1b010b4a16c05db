/*
 * Decides whether a shape view may be rotated, through the single INSTANCE. Charts, tables and
 * stream objects never rotate. Pictures whose embed is of MEDIA type don't, nor do shapes whose
 * embed carries an embed object; everything else may rotate.
 */
package com.zoho.shapes.util;

import com.zoho.shapes.NonVisualPropsProtos;
import com.zoho.shapes.view.BaseShapeView;
import com.zoho.shapes.view.ChartView;
import com.zoho.shapes.view.PictureView;
import com.zoho.shapes.view.ShapeView;
import com.zoho.shapes.view.TableView;

public final class ViewsUtil {

    public static final ViewsUtil INSTANCE = new ViewsUtil();

    private ViewsUtil() { }

    public final boolean shouldAllowRotation(BaseShapeView view) {
        if (view instanceof ChartView || view instanceof TableView)
            return false;

        // A null view passes every check and is allowed to rotate.
        if(view != null && (view.isStreamObject()))
            return false;

        if (view instanceof PictureView) {
            PictureView pictureView = (PictureView) view;
            if (pictureView.getPicture().getNvOProps().getNvProps().hasEmbed())
                return pictureView.getPicture().getNvOProps().getNvProps().getEmbed().getType() != NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedType.MEDIA;
        } else if (view instanceof ShapeView) {
            ShapeView shapeView = (ShapeView) view;
            if (shapeView.getShape().getNvOProps().getNvProps().hasEmbed())
                return !shapeView.getShape().getNvOProps().getNvProps().getEmbed().hasEmbedObject();
        }

        return true;
    }
}
