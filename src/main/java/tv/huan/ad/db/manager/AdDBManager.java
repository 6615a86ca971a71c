/*
 * Declares the storage operations for boot ad entries, upload entries and failed-upload URLs, with
 * AdDBManagerImpl as the implementation shown. Boot entries are fetched and removed by file name,
 * and failed-upload entries by URL.
 */
package tv.huan.ad.db.manager;

import android.content.ContentValues;

import java.util.List;

import tv.huan.ad.bean.AdBootInfo;
import tv.huan.ad.bean.AdUploadInfo;

public interface AdDBManager {

    //方法是广告数据库操作方法



    /**
     * 获取开机广告文件信息
     */
    List<AdBootInfo> getListBootAdInfo();
    boolean removeAllBootAdInfo();
    boolean saveListBootAdInfo(List<AdBootInfo> adBootInfo);
    boolean saveBootAdInfo(AdBootInfo adBootInfo);

    AdBootInfo getBootAdInfo(String file_name);

    boolean removeBootAdInfoByfileName(String file_name);
    boolean removeBootAdInfo(AdBootInfo ad);

    List<AdUploadInfo> getListAdUploadInfo();

    boolean removeAllAdUploadInfo();

    boolean saveListAdUploadInfo(List<AdUploadInfo> adUploadInfo);

    boolean saveAdUploadInfo(AdUploadInfo adUploadInfo);

    /**
     * In AdDBManagerImpl each map carries the keys url and cookiekey, not the stored column names.
     */
    List<ContentValues> getListAdUploadErrorInfo();

    boolean saveAdUploadErrorInfo(String url, String cookiekey);

    boolean removeAdUploadErrorInfo(String url);
}
