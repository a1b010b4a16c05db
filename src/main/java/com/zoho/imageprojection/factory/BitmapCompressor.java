/*
 * JPEG-encodes a bitmap into an in-memory stream, and can optionally decode that JPEG with an
 * inSampleSize and encode the smaller result again. Every overload ends in the four-argument
 * getCompressedBitmap. A boolean quality maps to 70 or 40, and a sample size of 0 means a single
 * encode.
 */
package com.zoho.imageprojection.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public enum  BitmapCompressor {

    INSTANCE;

    public ByteArrayOutputStream getCompressedBitmap(Bitmap bitmapCompress, int qualityFactor, boolean sampleRequired, int sampleSize) {
        ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();
        bitmapCompress.compress(Bitmap.CompressFormat.JPEG, qualityFactor, bmpStream);
        if(sampleRequired) {
            BitmapFactory.Options options1 = new BitmapFactory.Options();
            options1.inSampleSize = sampleSize;
            // An inSampleSize of 2 decodes about half the width and height, so 1080x1920 becomes
            // 540x960; the smaller bitmap is then encoded again at the same quality.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bmpStream.toByteArray(),0,bmpStream.size(),options1);
            ByteArrayOutputStream convertedBitmapStream = new ByteArrayOutputStream(); //Store Bitmap data in outputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, qualityFactor, convertedBitmapStream);
            return convertedBitmapStream;
        } else {
            return bmpStream;
        }
    }

    public ByteArrayOutputStream getCompressedBitmap(Bitmap bitmapCompress, int qualityFactor) {
        return getUltraCompressedBitmap(bitmapCompress,qualityFactor, 0);
    }

    public ByteArrayOutputStream getCompressedBitmap(Bitmap bitmapCompress, boolean highQuality) {
        return getUltraCompressedBitmap(bitmapCompress,highQuality,0);
    }

    public ByteArrayOutputStream getUltraCompressedBitmap(Bitmap bitmap, boolean highQuality, int sampleSize) {
        int qualityFactor;
        qualityFactor = highQuality ? 70 : 40;
        // Only 0 skips resampling; any other value triggers the decode pass.
        if(sampleSize==0){
            return getCompressedBitmap(bitmap,qualityFactor, false, sampleSize);
        }
        return getCompressedBitmap(bitmap,qualityFactor, true, sampleSize);
    }

    public ByteArrayOutputStream getUltraCompressedBitmap(Bitmap bitmap, int qualityFactor, int sampleSize) {
        if(sampleSize==0){
            return getCompressedBitmap(bitmap,qualityFactor, false, sampleSize);
        }
        return getCompressedBitmap(bitmap,qualityFactor, true, sampleSize);
    }

    public ByteArrayOutputStream getUltraCompressedBitmap(Bitmap bitmap, boolean highQuality) {
        // highQuality is always passed as true here, so quality is 70 and the argument only picks
        // the sample size: false gives quality 70 with sample 3.
        return getUltraCompressedBitmap(bitmap, true, highQuality ? 2 : 3);
    }

    public interface CompressCallback {
        void onCompressed(ByteArrayOutputStream stream);
    }

}
