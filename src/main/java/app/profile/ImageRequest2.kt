/*
 * Carries what is needed to load one image: a URL and a zuid fixed at construction, plus an
 * optional target ImageView, placeholder and fallback drawable. The five constructors differ only
 * in which optional fields they fill; the others stay null.
 */
package app.profile

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageRequest2 {
    val imageUrl:String
    val zuid:String
    /**
     * These three are var, so a caller can fill them in after using a shorter constructor.
     */
    var placeholder: Drawable?=null
    var fallbackDrawable: Drawable?=null
    var imageView: ImageView?=null

    constructor(imageUrl: String,zuid: String){
        this.imageUrl=imageUrl
        this.zuid=zuid
    }
    constructor(imageUrl: String,zuid: String, imageView: ImageView?,placeholder: Drawable?){
        this.imageUrl=imageUrl
        this.zuid=zuid
        this.imageView=imageView
        this.placeholder=placeholder
    }
    constructor(imageUrl: String,zuid: String, imageView: ImageView?,placeholder: Drawable?,fallbackDrawable: Drawable?){
        this.imageUrl=imageUrl
        this.zuid=zuid
        this.imageView=imageView
        this.placeholder=placeholder
        this.fallbackDrawable=fallbackDrawable
    }

    /**
     * A bare null as the third argument matches both this overload and the ImageView overload;
     * naming the argument picks one.
     */
    constructor(imageUrl: String,zuid: String, placeholder: Drawable?,fallbackDrawable: Drawable?){
        this.imageUrl=imageUrl
        this.zuid=zuid
        this.placeholder=placeholder
        this.fallbackDrawable=fallbackDrawable
    }

    constructor(imageUrl: String,zuid: String, placeholder: Drawable?){
        this.imageUrl=imageUrl
        this.zuid=zuid
        this.placeholder=placeholder
    }

}
