/*
 * Saves bitmaps as JPEG files on a background thread, draws text watermarks onto copies of
 * bitmaps, passes combined text to WatermarkUtils, and converts between dp, sp and pixels. The
 * save methods build a timestamped file name under a fixed folder of external storage and report
 * the outcome through listener callbacks. The drawTextTo methods copy the input into a mutable
 * bitmap before drawing, so the caller's bitmap is left as it was; the left-aligned ones add
 * translucent white backing boxes and measure glyph widths to decide where text wraps. Paddings
 * and font sizes pass through dp2px, so those methods need a Context. The zoomImg overloads decode
 * from a file path or an asset and all end in the same matrix-scaling method.
 */
package cn.finalteam.galleryfinal.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;

import com.teldavo.wartermark_test.WatermarkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class ImageUtil {
 
 private static  String TAG = "ImageUtil";
 /**
  * Callback pair for the single-file saveBitmap; both methods are invoked on the worker thread,
  * not on the caller's thread.
  */
 public interface saveImageListener{
     public void saveSuccess(String filePath);

     public void saveFailure();
 }
 /**
  * Returns at once; the work runs on a new thread. Any exception thrown while building the folder
  * or writing the file is printed and turned into a saveFailure call.
  */
 public static void saveBitmap(Bitmap bm,saveImageListener listener){

     new Thread(new Runnable() {
         @Override
         public void run() {

             try{

                 String pathUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.sre.co/files/CO_Pictures/";
                 SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                 Date date = new Date(System.currentTimeMillis());
                 // The name joins a second-resolution timestamp with a random int so that two
                 // saves in the same second get different names; a negative int yields a double
                 // dash, as in "-" followed by "-42".
                 String name = "IMGNET"+ format.format(date)+ "-" + new Random().nextInt() + ".jpg";

                 File folder_ = new File(pathUrl);
                 // mkdirs creates every missing parent, and its result is not checked, so a folder
                 // that cannot be created shows up later as a failure when the stream is opened.
                 if (!folder_.exists()){
                     folder_.mkdirs();
                 }

                 File file = new File(pathUrl, name);
                 try (FileOutputStream fos = new FileOutputStream(file)) {
                 bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                 listener.saveSuccess(file.getPath());
                 fos.flush();
                 fos.close();
                 }

             }catch (Exception e){
                 e.printStackTrace();
                 listener.saveFailure();
             }

             }
     }).start();

 }

    /**
     * Applies the same factor to both axes, so the aspect ratio is kept; filtering is off, so
     * pixels are sampled without smoothing.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, float scale){
        Matrix matrix = new Matrix();
        matrix.postScale(scale,scale);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
    }
    /**
     * Callback for the two-file save, which receives the paths of the full-size JPEG and of the
     * size-limited JPEG together.
     */
    public interface SaveCompressImageListener{
        void  saveSuccess(String filePath,String CompressfilePath);
        void  saveFailure();
    }
    /**
     * Writes two files on a background thread: the bitmap at full size and JPEG quality 100, then
     * a copy that is shrunk when its pixel memory exceeds the limit. saveSuccess is called only
     * after both streams are written; an exception at any step ends in saveFailure.
     */
    public static void saveBitmap(Bitmap bm, SaveCompressImageListener listener){
        new Thread(() -> {

            try {

                String pathUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.sre.co/files/CO_Pictures/";
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = new Date(System.currentTimeMillis());
                String originalName = "IMGNET" + format.format(date) + "-original" + "-" + new Random().nextInt() + ".jpg";
                // Both names share one timestamp but take separate random ints, so the original
                // and the compressed file are told apart by the "-original" and "-compress" parts.
                String CompressName = "IMGNET" + format.format(date) + "-compress" + "-" + new Random().nextInt() + ".jpg";
                File folder_ = new File(pathUrl);
                if (!folder_.exists()) {
                    folder_.mkdirs();
                }

                File Compressfile = new File(pathUrl, CompressName);
                File file = new File(pathUrl, originalName);
                try (FileOutputStream fos = new FileOutputStream(file)) {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                }
                try (FileOutputStream fosCompressFile = new FileOutputStream(Compressfile)) {
                Log.i("bytes",String.valueOf(bm.getByteCount()));
                // 超过 1920x1080 ARGB_8888 的字节数时按比例缩小
                if(bm.getByteCount()>1920*1080*4){
                    // The constant equals 1920*1080*4. Area shrinks by the square of the factor,
                    // so taking the square root brings the byte count down to about the limit.
                    // Example: a 4000x3000 ARGB_8888 bitmap holds 48,000,000 bytes;
                    // sqrt(8294400/48000000) is about 0.416, giving about 1663x1247, or about 8.29
                    // million bytes.
                    double scale = Math.sqrt(8294400.0/bm.getByteCount());
                    Bitmap bitmap = scaleBitmap(bm, (float)scale);
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100,fosCompressFile);
                    fosCompressFile.flush();
                    fosCompressFile.close();
                }else{
                    bm.compress(Bitmap.CompressFormat.JPEG,100,fosCompressFile);
                    fosCompressFile.flush();
                    fosCompressFile.close();

                }
                }
                listener.saveSuccess(file.getPath(),Compressfile.getPath());

            } catch (Exception e) {
                e.printStackTrace();
                listener.saveFailure();
            }

        }).start();
    }

    /**
     * Draws str at a fixed 80 px text size, with its baseline paddingBottom dp above the bottom
     * edge and paddingLeft dp from the left edge. Wrapping and the backing box are handled by
     * drawTextToBitmapLeft.
     */
    public static Bitmap drawTextToLeftBottom(Context context, Bitmap bitmap, String str, int promp, int textColor, int paddingLeft, int paddingBottom) {


        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG );
        paint.setColor(textColor);
        paint.setTextSize(80);
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        paddingLeft = dp2px(context, paddingLeft);
        paddingBottom = dp2px(context, paddingBottom);
        int x= paddingLeft;
        int y= bitmap.getHeight() - paddingBottom;

        return drawTextToBitmapLeft(context,bitmap,str,paint,bounds,x,y);

    }
    /**
     * Reports whether the text "test", measured at 80 px with the default typeface, has any
     * nonzero total advance width. The color is applied to the paint but plays no part in the
     * measured widths.
     */
    public static  boolean canAddMarker(int textColor){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG );
        paint.setColor(textColor);
        paint.setTextSize(80);
        float textWidth = 0;
        float[] widths = new float[4];
        paint.getTextWidths("test",widths);
        for(float width: widths){
            textWidth = textWidth+ width;
        }
        if(textWidth==0){
            return false;
        }
        return true;
    }
    /**
     * Stacks two watermark blocks above the bottom-left corner of a copy of the bitmap: str sits
     * at the baseline, and CompanyName is drawn in a second box directly above it. Each block sits
     * on its own translucent white box. Font size scales with the bitmap relative to half the
     * wallpaper's desired size, and each block wraps when it is wider than the bitmap minus both
     * left paddings.
     */
    public static Bitmap drawTextToLeftBottom(Context context, Bitmap bitmap, String str,String CompanyName,int promp, int textColor, int paddingLeft, int paddingBottom) {


        paddingLeft = dp2px(context, paddingLeft);
        paddingBottom = dp2px(context, paddingBottom);


        int x= paddingLeft;
        int y= bitmap.getHeight() - paddingBottom;
        int screenWidth = WallpaperManager.getInstance(context).getDesiredMinimumWidth();
        int TORelatedWidth = screenWidth/2;
        int bitmapWidth =  bitmap.getWidth();
        int screenHeight =  WallpaperManager.getInstance(context).getDesiredMinimumHeight();
        int TORelatedHeight = screenHeight/2;
        int bitmapHeight = bitmap.getHeight();
        // The smaller of the two axis ratios is used so that the text fits both dimensions.
        // Example: a desired size of 1080x1920 gives 540x960; for a 4000x3000 bitmap the ratios
        // are 7.41 and 3.125, so fontSize is 3.125*16 = 50 dp.
        float bitmapRate=Math.min((float)bitmapWidth/TORelatedWidth,(float)bitmapHeight/TORelatedHeight);
        float fontSize=bitmapRate*16;
        Paint promoPaint = new Paint(Paint.ANTI_ALIAS_FLAG );
        promoPaint.setColor(textColor);
        promoPaint.setTextSize(dp2px(context,fontSize));
        promoPaint.setDither(true);
        promoPaint.setFilterBitmap(true);
        Rect promoBounds = new Rect();
        promoPaint.getTextBounds(CompanyName,0,CompanyName.length(),promoBounds);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG );
        paint.setColor(textColor);
        paint.setTextSize(dp2px(context,fontSize));
        paint.setDither(true);
        paint.setFilterBitmap(true);
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);


        Bitmap.Config bitmapConfig = bitmap.getConfig();
        if(bitmapConfig == null){
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }

        // copy with true returns a mutable bitmap, which the Canvas needs; the reassignment means
        // all later drawing and the returned value refer to the copy.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        Paint rectPaint = new Paint();
        rectPaint.setColor(Color.WHITE);
        rectPaint.setAntiAlias(true);
        rectPaint.setAlpha(140);

        float textWidth = 0;
        float[] widths = new float[str.length()];
        paint.getTextWidths(str,widths);
        for(float width: widths){
            textWidth = textWidth+ width;
        }
        if(textWidth==0){
            for(float width : widths){
                textWidth=textWidth+width;
            }
        }
        // 每行可容纳的字符数
        int promoChars = str.length();
        float promoWidth = 0;
        // Finds the first character index at which the running advance reaches the usable width,
        // and uses it as the number of characters per line. Example: 10 px glyphs and 1000 px
        // usable width stop at i = 99. Math.max keeps the count at 1 or more, so the division
        // below never divides by zero for a non-empty string.
        for(int i=0;i<str.length();i++){
            promoWidth = promoWidth+widths[i];
            if(promoWidth>=(bitmap.getWidth()-paddingLeft*2)){
                promoChars=Math.max(i,1);
                break;
            }
        }
        // For example, 250 characters with promoChars 99 gives 3 lines. An empty str gives 0/0 =
        // NaN, which casts to 0 lines.
        int promolines = (int)Math.ceil((float)str.length()/promoChars);
        float lineWidth = 0;
        float[] widthss = new float[CompanyName.length()];
        promoPaint.getTextWidths(CompanyName,widthss);
        for(float width: widthss){
            lineWidth = lineWidth+ width;
        }
        if(lineWidth==0){
            for(float width : widthss){
                lineWidth=lineWidth+width;
            }
        }
        int lineChars = CompanyName.length();
        float mWidth = 0;
        for(int i=0;i<CompanyName.length();i++){
            mWidth = mWidth+widthss[i];
            if(mWidth>=(bitmap.getWidth()-paddingLeft*2)){
                lineChars=Math.max(i,1);
                break;
            }
        }
        // Same wrapping arithmetic as promolines, applied to CompanyName measured with promoPaint.
        int lines = (int)Math.ceil((float)CompanyName.length()/lineChars);
        //text left top Bundary
        int paddingCoor = dp2px(context,6);
        int padding = paddingCoor;
        // A zero-height bound, for example from an empty or all-space string, falls back to 50 px
        // so that the boxes still get a height.
        int bounds_height = 0;
        if(bounds.height()!=0){
            bounds_height = bounds.height();
        }else bounds_height =50;


        int bounds_Width = bounds.width();
        // Holds the upper edge of the str box; the CompanyName block below is positioned from it,
        // so every branch must assign it.
        float bottom;
        if(bounds_Width > bitmap.getWidth()-paddingLeft*2){
            float top = y + dp2px(context,5);
            // The box rises one text height per line plus 5 dp above and below the text. Because
            // the canvas y-axis points down, this smaller value is the box's upper edge and is
            // passed as RectF's top.
            bottom = top - bounds_height*promolines - dp2px(context,5)*2;
            float right = bitmap.getWidth()-paddingLeft+padding;
            float left = x-padding;

            RectF rectF = new RectF(left,bottom,right,top);
            canvas.drawRoundRect(rectF,0,0,rectPaint);
            if (promolines > 1){
                if(bounds.height()!=0){
                    // The last, possibly shorter, line starts at (promolines-1)*promoChars and is
                    // drawn on the lowest baseline, 5 dp above y.
                    canvas.drawText(str.substring(promolines*promoChars-promoChars,str.length()), x, y - dp2px(context,5), paint);
                }else {
                    canvas.drawText(str.substring(promolines*promoChars-promoChars,str.length()), x, y - dp2px(context,5), null);
                }
                //水印根据文字自动换行
                for(int i=0;i<promolines-1;i++){
                    if(bounds.height()!=0){
                        float top1=y-(promolines-i-1)*bounds_height - dp2px(context,5);

                        canvas.drawText(str.substring(i*promoChars,(i+1)*promoChars), x, top1, paint);
                    }else {
                        float top2=y-(promolines-i-1)*bounds_height - dp2px(context,5);
                        canvas.drawText(str.substring(i*promoChars,(i+1)*promoChars), x, top2, null);
                    }
                }
            }else{
                //水印不需要换行
                if(bounds.height()!=0){
                    canvas.drawText(str, x, y-bounds_height  - dp2px(context,5), paint);
                }else {
                    canvas.drawText(str, x, y-bounds_height  - dp2px(context,5), null);
                }
            }
        }else {
            // Unwrapped case: the box spans from 5 dp below the baseline up to one text height
            // above it, and is only as wide as the text plus padding on each side.
            float top = y + dp2px(context,5);
            bottom = top - bounds_height  - dp2px(context,5);
            float right = x+bounds.width()+padding;
            float left = x-padding;

            RectF rectF = new RectF(left,bottom,right,top);
            canvas.drawRoundRect(rectF,0,0,rectPaint);


            canvas.drawText(str, x, y, paint);

        }
        float left = x-padding;

        int boundsHight = 0;
        if(promoBounds.height()!=0){
            boundsHight=promoBounds.height();
        }else{
            boundsHight = 50;
        }
        // The company block reuses the same layout rules but grows upward from the str box's upper
        // edge, so the two boxes touch without overlapping.
        if(promoBounds.width()>bitmap.getWidth()-paddingLeft*2){
            float top1=bottom-boundsHight*lines - dp2px(context,10);
            float right = bitmap.getWidth()-paddingLeft+padding;
            RectF rectF = new RectF(left,top1,right,bottom);
            canvas.drawRoundRect(rectF,0,0,rectPaint);
            if(lines>1){
                  canvas.drawText(CompanyName.substring(lines*lineChars-lineChars,CompanyName.length()),x,bottom - dp2px(context,5)*2,promoPaint);
            //水印根据文字自动换行
                for(int i=0;i<lines-1;i++){
                    // Mirrors the str wrapping: line i sits (lines-i-1) text heights above the
                    // last line, which is drawn 10 dp above the shared edge.
                    float entry=bottom-(lines-i-1) * boundsHight - dp2px(context,5)*2;
                    canvas.drawText(CompanyName.substring(i*lineChars,(i+1)*lineChars),x,entry,promoPaint);
                }
            }else{
                //水印不需要换行
                canvas.drawText(CompanyName, x, bottom-boundsHight  - dp2px(context,5)*2, promoPaint);
            }
        }else {
            float top1=bottom-boundsHight  - dp2px(context,10);
            float right1 = x+promoBounds.width()+padding;
            float left1 = x-padding;
            RectF rectF = new RectF(left1,top1,right1,bottom);
            canvas.drawRoundRect(rectF,0,0,rectPaint);
            canvas.drawText(CompanyName, x, bottom  - dp2px(context,5), promoPaint);
        }




        return bitmap;

    }


    /**
     * Places the text so that its measured right edge ends paddingRight dp from the bitmap's right
     * side. setAlpha runs after setColor, so it replaces the alpha part of textColor with 120.
     */
    public  static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String str, int promp, int textColor, int paddingRight, int paddingBottom) {

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG );
        paint.setColor(textColor);
        paint.setAlpha(120);
        paint.setTextSize(80);
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        paddingRight = dp2px(context, paddingRight);
        paddingBottom = dp2px(context, paddingBottom);


        int x= bitmap.getWidth() - bounds.width()  - paddingRight;
        int y= bitmap.getHeight() - paddingBottom;

        return drawTextToBitmap(context,bitmap,str,paint,bounds,x,y);

    }

    /**
     * Draws content once, with no box and no wrapping, on a mutable copy; the last two parameters
     * are the pen position (x and baseline), not paddings.
     */
    private static Bitmap drawTextToBitmap(Context context, Bitmap bitmap, String content, Paint paint, Rect bounds, int paddingLeft, int paddingBottom) {

        Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        if(bitmapConfig == null){
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }

        bitmap = bitmap.copy                 (bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);


        canvas.drawText(content, paddingLeft, paddingBottom, paint);
        return bitmap;

    }

    /**
     * Draws content on a mutable copy with a translucent white box behind it, wrapping when the
     * measured text is wider than the bitmap minus 16 dp on each side. The last two parameters are
     * the x position and the baseline of the bottom line.
     */
    private static Bitmap drawTextToBitmapLeft(Context context, Bitmap bitmap, String content, Paint paint, Rect bounds, int paddingLeft, int paddingBottom) {

        Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        if(bitmapConfig == null){
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }

        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        Paint rectPaint = new Paint();
        rectPaint.setColor(Color.WHITE);
        rectPaint.setAntiAlias(true);
        rectPaint.setAlpha(140);


        float[] widths = new float[content.length()];
        paint.getTextWidths(content,widths);
        // 一行可容纳的字符数
        int lineChars = content.length();
        float mWidth = 0;
        for(int i=0;i<content.length();i++){
            mWidth = mWidth+widths[i];
            // lineChars becomes the index of the first character at which the running width
            // reaches the usable width; if no character reaches it, the whole string counts as one
            // line.
            if(mWidth>=(bitmap.getWidth()-dp2px(context,16)*2)){
                lineChars=i;
                break;
            }
        }
        //text left top Bundary
        int padding = 6;
        int bounds_height = bounds.height();
        int bounds_Width = bounds.width();
        // This branch wraps the text into lines that each hold three characters fewer than fit
        // before the overflow index, drawn 100px apart.
        if(bounds_Width > bitmap.getWidth()-dp2px(context,16)*2){
            int wrapChars = Math.max(lineChars-3,1);
            int lines = (int)Math.ceil((float)content.length()/wrapChars);
            float top = paddingBottom + padding;
            // The box height grows by 100 px per line beyond two, matching the line spacing.
            // Example: h = 60 and 3 lines give an upper edge of baseline + 6 - 120 + 20 - 6 - 100
            // = baseline - 200, which equals the first line's baseline.
            float bottom = top - bounds_height*2 + 20 - padding - (lines-2)*100;
            float right = bitmap.getWidth()-dp2px(context,16)+padding;
            float left = paddingLeft-padding;

            RectF rectF = new RectF(left,bottom,right,top);
            canvas.drawRoundRect(rectF,2,2,rectPaint);

            //水印根据文字自动换行
            for(int i=0;i<lines;i++){
                // Math.min clips the last substring to the string's end, and the baseline of line
                // i sits (lines-1-i)*100 px above the given baseline, so the last line lands on
                // it.
                canvas.drawText(content.substring(i*wrapChars,Math.min((i+1)*wrapChars,content.length())), paddingLeft, paddingBottom-(lines-1-i)*100, paint);
            }

        }else {
            //水印不需要换行
            float top = paddingBottom + padding;
            // The single-line box spans from 6 px below the baseline to the text height above it;
            // the right edge is the text's measured width with no extra padding.
            float bottom = top - bounds_height  - padding;
            float right = paddingLeft+bounds.width();
            float left = paddingLeft-padding;

            RectF rectF = new RectF(left,bottom,right,top);
            canvas.drawRoundRect(rectF,2,2,rectPaint);


            canvas.drawText(content, paddingLeft, paddingBottom, paint);
        }

        return bitmap;

    }

    /**
     * Puts prompText on the first line and Text on the second, joined by a newline, and hands them
     * with the mark bitmap to WatermarkUtils. Only a return code of exactly 1 counts as success.
     */
    public static boolean drawText(Bitmap bitmap,String Text,String prompText, Bitmap mMarkBitmap ) {
        StringBuilder string= new StringBuilder();
        string.append(prompText);
        string.append("\n");
        string.append(Text);
        WatermarkUtils instance = WatermarkUtils.getInstance();
        int k=instance.saveBitmapWithWatermark(bitmap,string.toString(),mMarkBitmap);
        if(k==1){
            return true;
        }else {
            return false;
        }
    }
     /**
      * The result is truncated, not rounded. Example: at density 2.625, 5 dp is 13.125 px and
      * becomes 13.
      */
     public static int dp2px(Context context, float dp){
         return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
     }
     public static int sp2px(Context context, float sp){
         return  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,context.getResources().getDisplayMetrics());
     }
     /**
      * Unlike the dp2px and sp2px direction, this keeps the fractional result as a float.
      */
     public static float px2dp(Context context, int px){
         return px / context.getResources().getDisplayMetrics().density;
     }
     public static float px2sp(Context context, int px){
         return px / context.getResources().getDisplayMetrics().scaledDensity;
     }

    /**
     * 将图片缩放到指定宽高
     *
     * @param url       图片路径
     * @param newWidth  新的宽度
     * @param newHeight 新的高度
     * @return 新的bitmap，解码失败时为null
     */
    public static Bitmap zoomImg(String url,int newWidth,int newHeight) {
        // decodeFile returns null when the path cannot be read or decoded, and that null is passed
        // on to the caller.
        Bitmap bitmap = BitmapFactory.decodeFile(url);
        if (bitmap != null) {
            return zoomImg(bitmap,newWidth,newHeight);
        }
        return null;
    }

    /**
     * Loads the image from the app's assets. The stream is closed in finally on every path; null
     * is returned when the asset cannot be opened or decoded.
     */
    public static Bitmap zoomImg(Context context,String name,int newWidth,int newHeight){
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(name);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if(bitmap!=null){
                return zoomImg(bitmap,newWidth,newHeight);
            }

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
        /**
         * Each axis gets its own factor, so the aspect ratio changes unless the target keeps it.
         * Example: 1000x500 to 200x200 uses 0.2 horizontally and 0.4 vertically. Passing true for
         * the filter smooths the pixels as they are scaled.
         */
        public static Bitmap zoomImg(Bitmap bm,int newWidth,int newHeight) {
        // 获得图片的宽高.
        int width = bm.getWidth();
        int height = bm.getHeight();
        //计算比例
        float scaleWidth = newWidth / (float) width;
        float scaleHeigth = newHeight / (float) height;
        // matrix对象
        Matrix matrix = new Matrix();
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeigth);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }


}
