/*
 * A paged list of project news and updates. Each entry carries the poster's real name, user name,
 * phone and head image, the house id and name, a title, content and type.
 */
package com.miraLia.util.bean;

import java.util.List;

public class PropertyNewsListBean {
    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;
    public static class ReturnDataBean {
        public int totalPage;
        public int totalCount;
        public List<ListBean> list;
        public static class ListBean {
            public String houseId;
            public String deleteStatus;
            public String realName;
            public String createTime;
            public String updateTime;
            public String id;
            public String userName;
            public String content;  //内容
            public String userPhone;
            /**
             * type is a string, so callers compare it as text. HouseInfoBean.DynamicsBean declares
             * these same fields.
             */
            public String type;    //1为楼间动态，2为楼盘新闻
            public String title;
            public String apply;
            public String houseName;//房源名称
            public String brokerId;
            public String headAddress;//头像
            public String identification;//类型
        }
    }
}
