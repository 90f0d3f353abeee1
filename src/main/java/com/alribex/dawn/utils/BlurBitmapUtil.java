/*
 * Produces blurred copies of bitmaps with RenderScript's intrinsic Gaussian blur. All three
 * methods follow the same pipeline. They make an input copy, downscaled or full size, and an
 * output bitmap of the same size. They wrap both in allocations, run the blur from input to
 * output, copy the result back, then destroy every native object. The instance methods come from a
 * lazily created singleton. The static overload can be called without it.
 */
package com.alribex.dawn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {
    /**
     * Volatile plus the second null check inside the lock keeps concurrent first calls from
     * creating two instances or seeing a half-built one.
     */
    private static volatile BlurBitmapUtil sInstance;
    /**
     * Downscale factor before blurring, e.g. a 1000x500 image becomes 400x200, which also widens
     * the blur's visible reach once the result is stretched back.
     */
    private static final float BITMAP_SCALE = 0.4f;

    private BlurBitmapUtil(){}
    public static BlurBitmapUtil instance(){
        if(sInstance == null){
            synchronized (BlurBitmapUtil.class){
                if(sInstance == null){
                    sInstance = new BlurBitmapUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * The result stays at the reduced size; screenWidth and screenHeight do not affect it, and any
     * resizing is up to the caller.
     */
    public Bitmap blurBitmap(Context context, Bitmap image, float radius, int screenWidth, int screenHeight) {

        // 将缩小后的图片做为预渲染的图片。
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * BITMAP_SCALE),
                Math.round(image.getHeight() * BITMAP_SCALE), false);
        // 创建一张渲染后的输出图片。
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // 创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        // 创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // 由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间。
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        // The output allocation is backed by outputBitmap, so copyTo below is what moves the
        // blurred pixels into the returned bitmap.
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // 设置渲染的模糊程度, 25f是最大模糊度
        if(Build.VERSION.SDK_INT >= 17) {
            // The radius must lie in (0, 25]; values outside that range throw, and below API 17
            // this step is skipped and the script's default radius applies.
            blurScript.setRadius(radius);
        }
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);

        // 将输出内存中的数据复制到输出图片中
        tmpOut.copyTo(outputBitmap);
        // Native resources are released only after copyTo; destroying them earlier would lose the
        // blurred data.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();

        return outputBitmap;
    }

    /**
     * Same pipeline at the image's full size, so it costs more memory and time than the downscaled
     * version for the same radius.
     */
    public Bitmap blurBitmap2(Context context, Bitmap image, float radius, int screenWidth, int screenHeight) {

        // 将原尺寸的图片复制一份做为预渲染的图片。
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, Math.round(image.getWidth()),
                Math.round(image.getHeight()), false);
        // 创建一张渲染后的输出图片。
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // 创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        // 创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // 由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间。
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // 设置渲染的模糊程度, 25f是最大模糊度
        if(Build.VERSION.SDK_INT >= 17) {
            blurScript.setRadius(radius);
        }
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);

        // 将输出内存中的数据复制到输出图片中
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();

        return outputBitmap;
    }

    /**
     * Unlike the instance methods, this overload sets the radius with no API level check.
     */
    public static Bitmap blurBitmap(Context context, Bitmap image, float radius) {

        // 将缩小后的图片做为预渲染的图片。
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * BITMAP_SCALE),
                Math.round(image.getHeight() * BITMAP_SCALE), false);
        // 创建一张渲染后的输出图片。
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // 创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        // 创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // 由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间。
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // 设置渲染的模糊程度, 25f是最大模糊度
        blurScript.setRadius(radius);
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);

        // 将输出内存中的数据复制到输出图片中
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();

        return outputBitmap;
    }
}
