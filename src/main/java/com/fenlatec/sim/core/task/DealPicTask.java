/*
 * Compresses each selected photo on a background thread, names the compressed bytes by their
 * uppercase MD5 and writes them to the two directories chosen in the constructor. doInBackground
 * expects params in this order: the PhotoModel list, a Context and a Handler. The Handler gets
 * PIC_PREPARE_OK or PIC_PREPARE_ERROR, each carrying the file names produced so far. The task
 * result is the list of full saved paths.
 */
package com.fenlatec.sim.core.task;

import com.fenlatec.sim.config.HandlerConstant;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.telvivio.swapshop.library.log.Log;
import com.telvivio.swapshop.library.utils.Md5Helper;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;
import com.fenlatec.sim.util.FileUtil;
import com.fenlatec.sim.util.PicUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 压缩并保存选中的图片
 */
public class DealPicTask extends AsyncTask<Object, Integer, List<String>> {
    private String savePath;//压缩后文件位置
    private String bigSavePath;
    private int dealType;

    public DealPicTask(int dealType, Context context) {
        this.dealType = dealType;
        // Type 1 writes to the picture and big-image directories; every other value uses the tweet
        // directory for both, so for type 2 the two writes in doInBackground land on the same
        // file.
        if (dealType == 1) {
            savePath = FileUtil.getPicFilePath(context);
            bigSavePath = FileUtil.getBigImageFilePath(context);
        } else {
            savePath = FileUtil.getTweetImageFilePath(context);
            bigSavePath = FileUtil.getTweetImageFilePath(context);
        }
    }
    @SuppressLint("DefaultLocale")
	@Override
    protected List<String> doInBackground(Object... params) {
    	List<String> resultList = null;
    	Handler handler = null;
    	List<String> resultFileNames = null;
    	try {
    		List<PhotoModel> list = (List<PhotoModel>) params[0];
    		Context context = (Context) params[1];
    		handler = (Handler) params[2];
    		resultList = new ArrayList<>();
    		resultFileNames = new ArrayList<>();
    		// dealType values other than 1 and 2 skip every photo, so the loop ends with empty
    		// lists and the OK message is still sent.
    		for (PhotoModel photoMode : list) {
    			PicUtil picUtil = new PicUtil();
    			if (dealType == 1) {
    				byte[] bitmapByte = null;
    				try {
    					bitmapByte = FileUtil.getFileContent(new Compressor(context).compressToFile(new File(photoMode.getOriginalPath())));
    				} catch (IOException e) {
    				    e.printStackTrace();
    				}
    				// One unreadable photo aborts the whole batch: the error message carries the
    				// names of photos already saved, and the task returns null rather than the
    				// partial path list.
    				if (bitmapByte == null) {
    					Message message = handler.obtainMessage();
    					message.what = HandlerConstant.PIC_PREPARE_ERROR;
    					message.obj = resultFileNames;
    					handler.sendMessage(message);
    					return null;
    				}
    				// Naming by content hash means two photos with identical compressed bytes map
    				// to one path, and the second write replaces the first.
    				String fileName = Md5Helper.encode(bitmapByte);
    				fileName = fileName.toUpperCase();
    				final String savePath = this.savePath + fileName;
    				final String bigSavePath = this.bigSavePath + fileName;
    				Log.i("DealPic#savePath:" + savePath);
    				picUtil.savePic(savePath, bitmapByte, context);
    				picUtil.savePic(bigSavePath, bitmapByte, context);
    				// Logged only: compares the hash of the bytes with the hash of the file as
    				// written, showing whether saving changed the data.
    				String tmpName = "byte md5 = "  + fileName + ",file md5 = " + Md5Helper.getFileMD5String(new File(savePath));
    				Log.i(tmpName);
    				resultList.add(savePath);
    				resultFileNames.add(fileName);
    			} else if (dealType == 2) {
    				byte[] tweetBitmapByte = picUtil.compressTweetBitmaps(photoMode.getOriginalPath());
    				if (tweetBitmapByte == null) {
    					Message message = handler.obtainMessage();
    					message.what = HandlerConstant.PIC_PREPARE_ERROR;
    					message.obj = resultFileNames;
    					handler.sendMessage(message);
    					return null;
    				}
    				String tweetfileName = Md5Helper.encode(tweetBitmapByte);
    				tweetfileName = tweetfileName.toUpperCase();
    				// savePath here is the field, since the local of the same name exists only
    				// inside the type-1 branch.
    				final String tweetSavePath = savePath + tweetfileName;
    				final String tweetBigSavePath = this.bigSavePath + tweetfileName;
    				Log.i("DealPic#savePath:" + tweetSavePath);
    				picUtil.savePic(tweetSavePath, tweetBitmapByte, context);
    				picUtil.savePic(tweetBigSavePath, tweetBitmapByte, context);
    				String tweetTmpName = "byte md5 = "  + tweetfileName + ",file md5 = " + Md5Helper.getFileMD5String(new File(tweetSavePath));
    				Log.i(tweetTmpName);
    				resultList.add(tweetSavePath);
    				resultFileNames.add(tweetfileName);
    			}
    		}
    		Message message = handler.obtainMessage();
            message.what = HandlerConstant.PIC_PREPARE_OK;
            message.obj = resultFileNames;
            handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			// handler is still null when the failure came before params[2] was read, and then no
			// message is sent; the method still returns whatever resultList holds, which may be
			// null.
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = HandlerConstant.PIC_PREPARE_ERROR;
				message.obj = resultFileNames;
				handler.sendMessage(message);
			}
		}
        
        return resultList;
    }
}
