/*
 * Uploads local image files in one multipart request to the backend's image-upload endpoint and
 * turns the wrapped reply into a success or an error callback. One shared instance is used, and
 * the request shows a loading indicator tied to the given activity. A reply the wrapper marks
 * unsuccessful and a transport failure both end in getError, so the caller handles a single error
 * path.
 */
package com.ixvera.ui.base.utils.ossutils;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.app.BaseRequestApi;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.interfaces.CommonBack;
import com.ixvera.ui.base.utils.ossutils.bean.ImageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片上传：本地图片经后台上传接口上传，回调服务器返回的图片记录
 */
public class ImageUploadUtils {
    private static final ImageUploadUtils instance = new ImageUploadUtils();

    public static ImageUploadUtils getInstance() {
        return instance;
    }

    /**
     * All paths go under the one form key file[], so they are sent as a single array field. The
     * list is passed on as it is, with no check for null or empty.
     */
    public void imageUplad(Activity activity, List<String> localPaths, CommonBack<List<ImageBean>> back) {
        Map<String, List<String>> files = new HashMap<>();
        files.put("file[]", localPaths);
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl(BaseRequestApi.URL_UPLOAD_IMAGE))
                .upLoadImages(files)
                .setLoading(true)
                .build()
                .uploadFiles(new ICallback<BaseBean<List<ImageBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ImageBean>> bean) {
                        // isSucc decides from the wrapper's own status. On false, the server's
                        // code and msg go to the caller unchanged.
                        if (bean.isSucc()) {
                            back.getSucc(bean.getData());
                        } else {
                            back.getError(bean.code, bean.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        back.getError(code, msg);
                    }
                });
    }
}
