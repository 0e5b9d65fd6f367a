/*
 * Maps a parsed InitMineBean onto a DBMine for storage. It copies twelve fields, and
 * isExtensionUser, mediaId and wxBind are not carried over.
 */
package com.evrinix.commonlibrary.database.dbhelper;

import com.evrinix.commonlibrary.database.entity.DBMine;
import com.evrinix.commonlibrary.database.entity.InitMineBean;

public class MineDaoHelper {

    /**
     * 创建一个插入到数据库的DbMine实例
     */
    public static DBMine createDBMine(InitMineBean bean) {
        // The arguments must follow DBMine's constructor order. A reordered constructor would
        // silently swap values of the same type, such as the int counts.
        return new DBMine(bean.mid, bean.followCount, bean.fsCount, bean.gender, bean.icons, bean.isFollow, bean.mediaCount, bean.nickName, bean.sign, bean.warningCollectCount, bean.volunteerGrade,bean.rank);
    }


}
