// Stand-in for the app's backend, run on this machine: the endpoint table, the in-memory store and the rules.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * The endpoints are read from the Retrofit annotations of the app's service interfaces. Path "kind/verbNoun":
 * add/save/insert/release/upload/send create a record of that kind, get/find/query/list/select/search filter and
 * page, update/upd/edit/modify/set/up/close change, delete/del/remove/cancel delete; kinds ending in
 * Collect/Praise/Follow toggle. Login, codes, registration and passwords have their own rules.
 * Ids come from one sequence, so any field holding an id points at exactly one record.
 */
final class Backend {
    private static final String[] SERVICES = {"CommonService", "MediaService", "UserService", "WarningService",
            "ArchivesService", "MessageService", "ScanQrcodeService", "ExtensionService", "ActivityService"};
    private static final Set<String> PUBLIC = set("CurrTime", "ChannelId", "isNotify", "SignData", "EmptyParamsKey",
            "token");
    private static final Set<String> PAGING = set("pageIndex", "pageSize", "page", "rows", "pageNum", "pageNo", "size");
    private static final Set<String> PLACE = set("latitude", "longitude", "lat", "lon", "lng", "lonA", "lonB",
            "latiA", "latiB", "addressBook", "regInterface");
    private static final Set<String> TEXT = set("search", "searchContent", "content", "keyword", "Name");
    private static final String TOGGLE = ".*(Collect|Praise|Follow)";
    private static final Pattern AUTH = Pattern.compile("^(sms/|token/|member/(login|repswd|addMember|get\\w*IsExist))");

    static final class Ep {
        final Type data;
        final List<String> params = new ArrayList<>();

        Ep(Type data) {
            this.data = data;
        }
    }

    static final class Part {
        final String name, fileName;
        final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private final Map<String, List<Ep>> eps = new HashMap<>();
    final Set<String> kinds = new LinkedHashSet<>();
    private final Set<String> creatorKinds = new HashSet<>();
    private final Map<String, List<JsonObject>> store = new HashMap<>();
    private final Map<Long, JsonObject> byId = new HashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Shaper shaper = new Shaper(this);
    private long seq = 1000;
    /** 每天签到所得积分 */
    private static final int SIGN_POINTS = 10;
    /** 本次请求的会员 id，0 为未登录 */
    long me;
    /** 后台维护的举报类型目录（应用里没有建它的请求） */
    private static final String[] REPORT_TYPES = {"垃圾广告", "色情低俗", "违法犯罪", "虚假诈骗", "侵犯隐私", "其他"};
    /**
     * 创作平台上已实名的频道主账号（在平台网站注册，应用里没有建它的请求）：
     * {登录名 username, 姓名, 邮箱, 身份证号, 频道名, 频道头像, 地址}；平台二维码的 json 以 username 指明账号
     */
    private static final String[][] PLATFORM_USERS = {
            {"creator01", "李明", "creator01@example.com", "110101199001011234", "明明的厨房", "", "北京市东城区"}};
    /**
     * 志愿者在兑换点申请的爱心值/爱心币兑换（在志愿服务平台提交，应用里没有建它的请求）：
     * {兑换码 frontCode, 申请人, 类型 0 爱心值/1 爱心币, 兑换数值, 金额, 兑换地}；兑换点工作人员扫兑换码核对、签名
     */
    private static final String[][] VOLUNTEER_EXCHANGES = {{"20240001", "王芳", "0", "200", "20.0", "东城区志愿者服务站"}};
    /** 后台配置的地址（profile/getProfile 按 type 取）：相对本服务自己的地址，如阿里云点播视频上传即本服务的上传接口 */
    private static final String[][] PROFILES = {{"aliyun_demand_upload_video_url", "video/aLiYunVideoDemand/uploadVideo"},
            {"extension_url", "h5/promoters/index.html"},
            {"integral_mall_url", "h5/mall/"}};
    /**
     * 后台设置的文字（profile/getProfile 按 type 取）：{type, 值}；发起预警、建档、添加宝贝时以会员名义发给客服的运营私信即这些文字
     */
    private static final String[][] SETTINGS = {{"warn_operate", "您好，我正在发布走失预警，请协助核实孩子的信息。"},
            {"archives_operate", "您好，我已提交孩子的防走失档案，请安排核实。"},
            {"affection_operate", "您好，我想添加宝贝、建立亲情档案，请问怎么操作？"},
            {"customerServicePhone", "4000000000"}};
    /**
     * 后台编写的页面（h5/ 下，本服务自己提供；profile/getProfile 按 type 答其地址）：{type, 文件名, 标题, 正文}
     */
    private static final String[][] PAGES = {{"setAboutApp", "about", "关于我们", "守护宝贝：帮助家庭寻找走失儿童的平台。"},
            {"setLegalNotice", "legal", "法律声明", "本平台所载内容仅用于寻找走失儿童。"},
            {"memberXy", "agreement", "用户服务协议", "注册即表示同意遵守本平台的服务规则。"},
            {"sharing_registration", "privacy", "隐私政策", "我们只为寻找走失儿童使用您提供的信息。"},
            {"xxaq", "security", "儿童信息安全保障", "孩子的档案加密保存，只有家庭成员可以查看。"},
            {"xy", "warning", "预警发布协议", "发布预警须保证信息真实，虚假预警将被删除。"},
            {"dnaDetailedRules", "dna", "DNA建档操作指引", "预约采样，采样后档案进入审核，审核通过后存档。"},
            {"private_letter_instructions", "letter", "安全加密聊天", "私信内容加密传输，只有双方可见。"},
            {"childrenLostService", "lost", "儿童防丢服务说明", "孩子走失时，平台向附近的志愿者推送预警。"},
            {"sign_integral_instructions", "integral", "积分说明", "每日签到可得积分，积分可在积分商城兑换。"},
            {"app_url", "download", "下载守护宝贝", "扫码或点击下载，注册后加入守护。"}};

    /** 后台开设的直播间：{主播的会员 id（LauncherActivity 的 /find_live 按此 id 打开）, 昵称} */
    private static final String[] LIVE_ANCHOR = {"10045", "守护宝贝直播间"};
    /** 后台维护的热门搜索词（搜索框的提示取第一个） */
    private static final String[] HOT_SEARCHES = {"走失儿童", "防走失手环", "亲子活动", "安全教育"};
    /** 商家的门店（在商家后台登记，应用里没有建它的请求）：{名称, 省, 市, 区, 地址, 纬度, 经度, 电话} */
    private static final String[][] STORES = {
            {"守护宝贝亲子馆东城店", "北京市", "北京市", "东城区", "北京市东城区王府井大街1号", "39.9139", "116.4109", "01000000001"},
            {"守护宝贝亲子馆朝阳店", "北京市", "北京市", "朝阳区", "北京市朝阳区建国路2号", "39.9087", "116.4605", "01000000002"}};
    /** 运营发的系统消息（后台编写，应用里没有建它的请求）：{标题, 摘要, 正文} */
    private static final String[][] SYSTEM_MESSAGES = {
            {"欢迎加入守护宝贝", "完善孩子的档案，开启防丢服务", "<p>欢迎加入守护宝贝。为孩子建立档案并上传照片，走失时可一键发布预警。</p>"},
            {"防走失小知识", "外出时记得给孩子穿颜色鲜艳的衣服", "<p>外出时给孩子穿颜色鲜艳的衣服，约定走散后在原地等候。</p>"}};
    /** 常见问题（后台编写）：{问题, 解答} */
    private static final String[][] FAQ = {{"孩子走失了怎么办？", "立即报警，并在首页发布走失预警，附近的会员会收到提醒。"},
            {"怎样邀请家人一起守护？", "在亲情页点击邀请，输入家人的手机号或分享邀请链接。"}};
    /** 平台的联系方式（后台维护；A、B 同一份）：{字段, 值} */
    private static final String[][] CONTACT = {{"telephone", "4000000000"}, {"email", "service@example.com"},
            {"address", "北京市东城区东长安街1号"}, {"weixin_name", "守护宝贝"}, {"weiboName", "守护宝贝"}, {"weixin", "weixin.png"},
            {"qq", "10000"}, {"latitude", "39.9087"}, {"longitude", "116.3975"}};
    /**
     * 成长任务（后台维护）：{id, 标题, 说明, 每天要做的次数, 积分, 经验, 计数的记录种类}；我今天建的该种类记录即完成的次数
     */
    private static final String[][] GROWTH_TASKS = {{"1", "发布动态", "每天发布一条周边动态", "1", "5", "5", "media"},
            {"2", "关注好友", "每天关注一位会员", "1", "3", "3", "mediaMemberFollow"}};
    /** “我的”页的服务入口（后台配置）：一组 {名称, 去处（应用内路由）} */
    private static final String[][] SERVICE_ENTRIES = {{"我的收藏", "crotg://app.example/find_collect"},
            {"草稿箱", "crotg://app.example/find_draft"}, {"邀请好友", "crotg://app.example/find_invite"},
            {"我的卡包", "crotg://app.example/find_cardbag"}};
    /** 后台指定为客服的手机号：以它注册的会员接待发给客服（10000）的私信 */
    private static final String[] CUSTOMER_SERVICE_PHONES = {"13800000000"};
    /**
     * 广告的落地页（点广告时 AdvertUtils.goAdDetails 按 landingPageType 打开，见 landing）：1 网页（本服务的 h5/ 页），2 视频页，
     * 3 频道的号主页（创作平台账号 creator01 的频道）
     */
    private static final String AD_CHANNEL = "creator01";
    /** 后台投放的启动页广告（按地区投放）：{省, 市, 广告语, 落地页}；广告图为本服务生成的纯色图，网页落地页为 h5/startAdN.html */
    private static final String[][] START_ADS = {{"浙江省", "杭州市", "西湖边的亲子活动周末开幕", "1"}};
    /** 启动页广告与特权活动的企业名（平台自己投放的；网页落地页以它为标题，如首页广告的企业名） */
    private static final String OWN_ADS = "守护者";
    /**
     * 后台投放的首页广告（按地区投放）：{省, 市, 位置, 广告语, 企业名, 落地页[, 弹窗的 type]}；位置 listAdvertising 为弹窗广告（type 12：
     * 首页页签，13～15 为其后的页签，没写为 12），homeAdvertising 为首页底部的条形广告，homePageDropdown 为首页下拉（二楼）广告，
     * 打开其网页落地页；网页落地页为 h5/adN.html（N 为在此表中的序号）
     */
    private static final String[][] HOME_ADS = {{"上海市", "上海市", "listAdvertising", "暑期儿童安全课堂报名中", "守护者", "1"},
            {"上海市", "上海市", "homeAdvertising", "亲子摄影节，守护者会员八折", "小脚丫亲子摄影", "1"},
            {"上海市", "上海市", "homePageDropdown", "周末亲子定向赛，下拉报名", "守护者", "1"},
            {"上海市", "上海市", "listAdvertising", "走失预警怎么看：三分钟读懂", "守护者", "2", "13"},
            {"上海市", "上海市", "listAdvertising", "明明的厨房：周末亲子烘焙课", "明明的厨房", "3", "14"},
            {"上海市", "上海市", "listAdvertising", "完善资料，领取守护者积分", "守护者", "1", "15"}};
    /**
     * 后台的特权活动（登录后的弹窗，按会员所在地区投放，以会员登录时所在的省、市为准）：{省, 市, 广告语, 每个会员弹的次数上限, 落地页}；
     * 会员点过或关过（advertisingRecord）这么多次后不再弹；网页落地页为 h5/privilegeAdN.html
     */
    private static final String[][] PRIVILEGE_ADS = {{"上海市", "上海市", "守护者会员专享券，首次登录即送", "1", "1"}};
    /** 后台发布的应用版本：{版本号, 更新说明}；本服务答比应用所报版本（请求头 app-version）新的最新一版 */
    private static final String[][] APP_VERSIONS = {{"1.0", "守护者首个版本"}};
    /**
     * 积分商城上架的商品（后台维护，应用里没有建它的请求）：{标题, 类目, 价格, 折后价, 销量, 兑换所需积分, 所需等级, 详情}；
     * id 为序号（从 1 起），图为本服务生成的纯色图
     */
    private static final String[][] GOODS = {
            {"儿童防走失手环", "安全用品", "99.00", "79.00", "1200", "800", "0", "定位、一键呼叫，续航七天。"},
            {"反光安全背包", "安全用品", "129.00", "99.00", "560", "1000", "0", "夜间反光条，内置姓名与联系卡。"},
            {"亲子绘本套装", "图书", "68.00", "49.00", "3400", "500", "0", "十册，教孩子认路、记电话、找警察。"},
            {"反光安全贴纸", "安全用品", "9.90", "5.00", "8800", "10", "0", "一套八张，贴在书包、外套和车把上。"}};
    /** 积分换经验的经验包（后台配置，列在积分商城的 convert 页，商品 id 101 起）：{所需积分, 所得经验} */
    private static final String[][] EXPERIENCE_PACKS = {{"10", "5"}, {"100", "60"}};
    /**
     * 频道主在创作平台上设的橱窗（号主页的底部菜单，应用里没有建它的请求）：{频道的平台账号, 菜单名, 商品标题, 类目, 价格, 折后价, 销量, 详情,
     * 来源 1 淘宝/2 京东/3 拼多多, 商品链接, 商品所带商家券的名称（空为不带券）, 券面额, 每人限领张数}；券线上使用，自上架起 30 天有效
     */
    private static final String[][] SHOP_WINDOW = {
            {"creator01", "厨房好物", "铸铁炖锅", "厨具", "299.00", "259.00", "860", "慢火炖肉，一锅多用。", "1",
                    "https://item.taobao.com/item.htm?id=1001", "", "", ""},
            {"creator01", "领券购", "儿童防烫围裙", "厨具", "39.00", "29.00", "1500", "防水面料，适合三到八岁。", "1",
                    "https://item.taobao.com/item.htm?id=1002", "明明的厨房10元券", "10", "1"}};
    /** 推广员每日签到任务（后台维护）：{标题, 说明, 按钮文字} */
    private static final String[] SIGN_TASK = {"每日签到", "签到成功，明天再来领推广币", "去发现页看看"};

    Backend(ClassLoader loader) {
        List<String> names = new ArrayList<>();
        for (String s : SERVICES) {
            names.add("com.evrinix.ccser.apiservice." + s);
        }
        names.add("com.evrinix.live.apiservice.LiveService");
        names.add(OLDER_API);
        for (String name : names) {
            try {
                for (Method m : Class.forName(name, false, loader).getMethods()) {
                    add(m);
                }
            } catch (Throwable e) {
                System.err.println("localserver: no " + name + " (" + e + ")");
            }
        }
        addVersionC(loader);
        for (String t : REPORT_TYPES) {
            JsonObject r = new JsonObject();
            r.addProperty("name", t);
            insert("mediaReportType", r);
        }
        JsonObject anchor = new JsonObject();
        anchor.addProperty("id", Long.parseLong(LIVE_ANCHOR[0]));
        anchor.addProperty("mid", Long.parseLong(LIVE_ANCHOR[0]));
        anchor.addProperty("nickName", LIVE_ANCHOR[1]);
        anchor.addProperty("createTime", now());
        anchor.addProperty("@kind", "member");
        records("member").add(anchor);
        byId.put(id(anchor), anchor);
        olderCatalogs();
        for (String[] m : SYSTEM_MESSAGES) {
            JsonObject article = new JsonObject(), msg = new JsonObject();
            article.addProperty("title", m[0]);
            article.addProperty("content", m[2]);
            insert("information", article);
            msg.addProperty("title", m[0]);
            msg.addProperty("content", m[1]);
            // type 1：点开看资讯（infoId）
            msg.addProperty("type", 1);
            msg.add("infoId", article.get("id"));
            insert("systemInfo", msg);
        }
        JsonArray entries = new JsonArray();
        for (String[] e : SERVICE_ENTRIES) {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", e[0]);
            entry.addProperty("url", e[1]);
            entry.addProperty("content", e[1]);
            // type 0：应用内功能（二楼“最近使用”按此记）
            entry.addProperty("type", 0);
            entries.add(insert("memberFunction", entry).get("id"));
        }
        JsonObject services = new JsonObject();
        services.addProperty("name", "常用服务");
        services.add("listProgram", entries);
        insert("memberProgram", services);
        for (String[] ad : START_ADS) {
            JsonObject r = new JsonObject();
            r.addProperty("province", ad[0]);
            r.addProperty("city", ad[1]);
            r.addProperty("slogan", ad[2]);
            // AdType 0：图片广告（倒计时后进首页）
            r.addProperty("AdType", 0);
            r.addProperty("enterpriseName", OWN_ADS);
            advert("advertising", r, png(0xFF8A65, 36, 64));
            landing(r, ad[3], "h5/startAd" + Arrays.asList(START_ADS).indexOf(ad) + ".html");
        }
        for (String[] ad : HOME_ADS) {
            JsonObject r = new JsonObject();
            r.addProperty("province", ad[0]);
            r.addProperty("city", ad[1]);
            r.addProperty("@place", ad[2]);
            r.addProperty("slogan", ad[3]);
            r.addProperty("enterpriseName", ad[4]);
            // 弹窗：type 12 为首页页签（页签序号 + 12），style 1 为图片弹窗（0 为全屏网页），frequency 0 为每次都弹
            r.addProperty("type", ad.length > 6 ? Integer.parseInt(ad[6]) : 12);
            r.addProperty("style", 1);
            advert("advertising", r, png(0x4FC3F7, 64, 36));
            landing(r, ad[5], "h5/ad" + Arrays.asList(HOME_ADS).indexOf(ad) + ".html");
        }
        for (String[] ad : PRIVILEGE_ADS) {
            JsonObject r = new JsonObject();
            r.addProperty("province", ad[0]);
            r.addProperty("city", ad[1]);
            r.addProperty("slogan", ad[2]);
            r.addProperty("frequency", Integer.parseInt(ad[3]));
            r.addProperty("enterpriseName", OWN_ADS);
            // DialogAdBean 的 type 0：特权活动；style 1 为图片弹窗
            r.addProperty("type", 0);
            r.addProperty("style", 1);
            advert("privilegeActivity", r, png(0xFFD54F, 64, 36));
            landing(r, ad[4], "h5/privilegeAd" + Arrays.asList(PRIVILEGE_ADS).indexOf(ad) + ".html");
        }
        for (String[] v : APP_VERSIONS) {
            publishVersion(v[0], v[1]);
        }
        for (String[] u : PLATFORM_USERS) {
            JsonObject r = new JsonObject();
            String[] keys = {"username", "realName", "email", "idCard", "name", "headPortrait", "address"};
            for (int i = 0; i < keys.length; i++) {
                r.addProperty(keys[i], u[i]);
            }
            // classify 1：个人（否则为企业，取 enterpriseName）
            r.addProperty("classify", 1);
            insert("channelMasterUser", r);
        }
        goodsImages();
        shopWindow();
        // 联系方式里微信（weixin）所指的二维码图：一块灰色方块的占位图，在 img/weixin.png
        files.put("weixin.png", png(0x9E9E9E, 64, 64));
    }

    /** 后台投放的一条广告（kind 为它的记录类）：存下，以自己的 id 为广告 id，图在 img/advertN.png */
    private void advert(String kind, JsonObject r, byte[] image) {
        insert(kind, r);
        r.add("advertisingId", r.get("id"));
        r.addProperty("resourcesUrl", "advert" + id(r) + ".png");
        files.put("advert" + id(r) + ".png", image);
    }

    /**
     * 广告的落地页：1 网页 page（答复时补上本服务的地址，advertView），标题为企业名；2 视频页（specifiedResourceType 1 视频），
     * 名称为广告语，封面与企业图标为广告图，视频 img/advertN.mp4（播放器的替身不播放，本服务不存视频）；3 频道 AD_CHANNEL 的号主页
     * （号主是绑定该频道的会员，答复时取，advertView）
     */
    private void landing(JsonObject r, String type, String page) {
        r.addProperty("landingPageType", Integer.parseInt(type));
        if (type.equals("1")) {
            r.addProperty("@page", page);
            r.add("urlName", r.get("enterpriseName"));
        } else if (type.equals("2")) {
            r.addProperty("specifiedResourceType", 1);
            r.add("specifiedResourceName", r.get("slogan"));
            r.add("specifiedResourceCover", r.get("resourcesUrl"));
            r.add("enterpriseLogo", r.get("resourcesUrl"));
            r.addProperty("specifiedResource", "advert" + id(r) + ".mp4");
        } else if (type.equals("3")) {
            r.addProperty("@channel", AD_CHANNEL);
        }
    }

    /** 答复里的广告：网页落地页的地址；频道落地页的号主（绑定该频道的会员）与我是否关注了他（isFollowChannel 1 已关注，2 未关注） */
    private JsonObject advertView(JsonObject ad) {
        JsonObject v = ad.deepCopy();
        if (ad.has("@page")) {
            v.addProperty("url", System.getProperty("guardian.server.url") + str(ad.get("@page")));
        }
        JsonObject account = ad.has("@channel") ? find("channelMasterUser", "username", str(ad.get("@channel"))) : null;
        if (account != null) {
            JsonObject bind = find("channelMemberBind", "channelMasterUserId", str(account.get("id")));
            long owner = bind == null ? 0 : id(bind.get("primaryMid"));
            v.addProperty("channelMemberId", owner);
            v.addProperty("isFollowChannel", follows(me).contains(owner) ? 1 : 2);
        }
        return v;
    }

    /** 商品的图：纯色 PNG，在 img/goodsN.png */
    private void goodsImages() {
        for (int i = 0; i < GOODS.length; i++) {
            files.put("goods" + (i + 1) + ".png", png(0x4FC3F7, 64, 64));
        }
    }

    /** 频道橱窗的商品（channelCustomMenu，图在 img/menuN.png）与它们所带的商家券（cardVoucher） */
    private void shopWindow() {
        long start = System.currentTimeMillis() / 1000;
        for (String[] w : SHOP_WINDOW) {
            JsonObject menu = new JsonObject();
            menu.add("channelMasterUserId", find("channelMasterUser", "username", w[0]).get("id"));
            menu.addProperty("menuName", w[1]);
            // type 2：商品橱窗（1 为链接）
            menu.addProperty("type", 2);
            String[] keys = {"title", "catName", "price", "discountPrice", "volume", "content", "source", "url"};
            for (int k = 0; k < keys.length; k++) {
                menu.addProperty(keys[k], w[k + 2]);
            }
            insert("channelCustomMenu", menu);
            menu.addProperty("content", "<p>" + w[7] + "</p>");
            JsonArray images = new JsonArray();
            images.add("menu" + id(menu) + ".png");
            menu.add("images", images);
            files.put("menu" + id(menu) + ".png", png(0xFFB74D, 64, 36));
            if (!w[10].isEmpty()) {
                JsonObject v = new JsonObject();
                v.addProperty("name", w[10]);
                v.addProperty("couponAmount", Double.parseDouble(w[11]));
                v.addProperty("receiveNumber", Integer.parseInt(w[12]));
                v.addProperty("startTime", start);
                v.addProperty("endTime", start + 30 * 86400);
                v.add("couponUrl", menu.get("url"));
                v.add("channelCustomMenuId", menu.get("id"));
                insert("cardVoucher", v);
                menu.add("cardVoucherId", v.get("id"));
            }
        }
    }

    private void add(Method m) {
        String path = null;
        boolean get = false;
        for (Annotation a : m.getAnnotations()) {
            String n = a.annotationType().getName();
            if (n.equals("retrofit2.http.GET") || n.equals("retrofit2.http.POST")) {
                path = n.endsWith("GET") ? ((retrofit2.http.GET) a).value() : ((retrofit2.http.POST) a).value();
                get = n.endsWith("GET");
            }
        }
        if (path == null || path.isEmpty()) {
            return;
        }
        Type data = Object.class;
        try {
            Type t = m.getGenericReturnType();
            for (int i = 0; i < 2 && t instanceof ParameterizedType; i++) {
                t = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (t instanceof WildcardType) {
                    t = ((WildcardType) t).getUpperBounds()[0];
                }
            }
            data = t;
        } catch (Throwable e) {
            System.err.println("localserver: " + path + " data type unknown (" + e + ")");
        }
        boolean older = m.getDeclaringClass().getName().equals(OLDER_API);
        data = older ? olderData(data) : data;
        Ep ep = new Ep(data);
        for (Annotation[] as : m.getParameterAnnotations()) {
            for (Annotation a : as) {
                if (a instanceof retrofit2.http.Field) {
                    ep.params.add(((retrofit2.http.Field) a).value());
                } else if (a instanceof retrofit2.http.Query) {
                    ep.params.add(((retrofit2.http.Query) a).value());
                } else if (a instanceof retrofit2.http.Part) {
                    ep.params.add(((retrofit2.http.Part) a).value());
                }
            }
        }
        (older ? olderEps : eps).computeIfAbsent((get ? "GET " : "POST ") + path, k -> new ArrayList<>()).add(ep);
        String kind = kindOf(path);
        kinds.add(kind);
        if ("create".equals(verb(path.substring(path.lastIndexOf('/') + 1))) || kind.matches(TOGGLE)) {
            creatorKinds.add(kind);
        }
    }

    // ---------------------------------------------------------------- requests

    /**
     * @return the envelope TResponse reads, or null for a path no service declares
     */
    synchronized JsonObject handle(String method, String path, Map<String, String> p, List<Part> parts,
                                   String headerToken, String headerMid) {
        String[] sameAsB = C_RULES.get(path);
        if (sameAsB != null) {
            path = asB(sameAsB, p);
        }
        if (path.equals("share/init") && eps.containsKey("POST share/init")) {
            return shareWarning(p.get("wid"), eps.get("POST share/init").get(0).data);
        }
        if (path.startsWith("reverse_geocoding/")) {
            return reverseGeocode(p.get("location"));
        }
        List<Ep> list = eps.get(method + " " + path);
        if (list == null) {
            list = eps.get(("GET".equals(method) ? "POST " : "GET ") + path);
        }
        if (older.get()) {
            List<Ep> a = olderEps.get(method + " " + path);
            list = a != null ? a : olderEps.getOrDefault(("GET".equals(method) ? "POST " : "GET ") + path, list);
        }
        if (list == null) {
            return null;
        }
        Ep ep = list.get(0);
        int best = -1;
        // 同一路径、同样参数的几个接口（如 memberCardBag/getMemberCardBag 答 CardVoucherBean 或分页列表）：查询时答各自形状的合并
        List<Ep> ties = new ArrayList<>();
        for (Ep e : list) {
            int n = 0;
            for (String k : e.params) {
                n += p.containsKey(k) ? 1 : 0;
            }
            if (n > best) {
                best = n;
                ep = e;
                ties.clear();
            }
            if (n == best) {
                ties.add(e);
            }
        }
        String token = headerToken != null && !headerToken.isEmpty() ? headerToken : p.get("token");
        if (path.equals("memberLogin/getMemberLoginFindByMid")) {
            return kickedOut(token);
        }
        me = 0;
        if (token != null && !token.isEmpty()) {
            JsonObject m = find("member", "@token", token);
            if (m != null && (headerMid == null || headerMid.equals(str(m.get("id"))))) {
                me = id(m);
            } else if (!AUTH.matcher(path).find()) {
                return fail(401, "登录已失效，请重新登录");
            }
        }
        String kind = kindOf(path);
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject forA = older.get() ? olderSpecial(kind, name, p, parts, ep) : null;
        if (forA != null) {
            return forA;
        }
        JsonObject special = special(kind, name, p, parts, ep);
        if (special != null) {
            return special;
        }
        String verb = verb(name);
        String noun = name.replaceFirst("^[a-z]+", "");
        Map<String, String> f = fields(p);
        if (kind.matches(TOGGLE) && ("create".equals(verb) || name.matches("up[A-Z].*"))) {
            String target = null;
            for (String k : ep.params) {
                if (f.containsKey(k) && !skip(k, f.get(k))) {
                    target = k;
                    break;
                }
            }
            if (target != null) {
                return toggle(kind, target, f, ep.data);
            }
        }
        if (verb == null) {
            // 其他动词：有数据类型的当作查询（如 member/init），否则只回成功
            if (Shaper.raw(ep.data) == Object.class) {
                return ok(null);
            }
            verb = "read";
        }
        switch (verb) {
            case "create":
                return create(kind, f, parts, ep.data);
            case "read":
                JsonObject answer = read(kind, noun, f, ep.data);
                for (Ep e : ties) {
                    JsonObject other = e == ep ? null : read(kind, noun, f, e.data);
                    if (other != null && answer.get("data") instanceof JsonObject && other.get("data") instanceof JsonObject) {
                        for (Map.Entry<String, JsonElement> x : other.getAsJsonObject("data").entrySet()) {
                            if (!answer.getAsJsonObject("data").has(x.getKey())) {
                                answer.getAsJsonObject("data").add(x.getKey(), x.getValue());
                            }
                        }
                    }
                }
                if (path.equals("memberCardBag/getMemberCardBag") && answer.get("data") instanceof JsonObject) {
                    // 卡包表头的张数（CardVoucherBean）：我卡包里现有的优惠券，即优惠券页（type 2）所列的，会员卡（type 1）以外的
                    int coupons = 0;
                    for (JsonObject r : filter(kind, noun, new HashMap<>(), new boolean[1])) {
                        coupons += same(r.get("type"), "1") ? 0 : 1;
                    }
                    answer.getAsJsonObject("data").addProperty("discountCouponCount", coupons);
                }
                return path.equals("warning/getWarning") ? listedPhotos(answer) : answer;
            case "update":
                return update(kind, f, parts, ep.data);
            default:
                return delete(kind, f, ep.data);
        }
    }

    /** 登录、验证码、注册、密码 */
    private JsonObject special(String kind, String name, Map<String, String> p, List<Part> parts, Ep ep) {
        String phone = p.get("phone");
        JsonObject mine = me == 0 ? null : byId.get(me);
        if ((phone == null || phone.isEmpty()) && mine != null) {
            phone = str(mine.get("phone"));
        }
        JsonObject m = phone == null || phone.isEmpty() ? null : find("member", "phone", phone);
        JsonObject served = serveB(kind + "/" + name, p, parts, ep, mine);
        if (served != null) {
            return served;
        }
        switch (kind + "/" + name) {
            case "sms/sendSms":
                if (phone == null || phone.isEmpty()) {
                    return fail(400, "请输入手机号");
                }
                codes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
                return ok(null);
            case "sms/validateYzm":
                return codeOk(phone, p) ? ok(null) : fail(400, "验证码错误");
            case "token/getToken":
                return ok(new JsonPrimitive(newToken()));
            case "member/addMember":
                if (!codeOk(phone, p)) {
                    return fail(400, "验证码错误");
                }
                if (m != null) {
                    return fail(400, "该手机号已注册，请直接登录！");
                }
                JsonObject rec = new JsonObject();
                for (Map.Entry<String, String> e : fields(p).entrySet()) {
                    rec.addProperty(e.getKey().equals("pswd") ? "@pswd" : e.getKey(), e.getValue());
                }
                rec.remove("yzm");
                // 1：手机号与密码齐全的会员（2 待绑手机，3 未设密码）
                rec.addProperty("memberStatus", 1);
                insert("member", rec);
                codes.remove(phone);
                return ok(null);
            case "member/login":
                if (m == null) {
                    return fail(400, "该手机号未注册");
                }
                if (!str(m.get("@pswd")).equals(p.get("pswd"))) {
                    return fail(101, "密码错误");
                }
                loginPlace(m, p);
                return login(m, ep.data);
            case "member/repswdnote":
            case "member/repswd":
                if (!codeOk(phone, p)) {
                    return fail(400, "验证码错误");
                }
                if (m == null) {
                    return fail(400, "该手机号未注册");
                }
                codes.remove(phone);
                if (name.equals("repswd")) {
                    m.addProperty("@pswd", p.get("pswd"));
                    return ok(null);
                }
                loginPlace(m, p);
                return login(m, ep.data);
            case "member/updpswd":
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                if (!str(mine.get("@pswd")).equals(p.get("pswd"))) {
                    return fail(101, "原密码错误");
                }
                mine.addProperty("@pswd", p.get("newPswd"));
                return ok(null);
            case "member/addpswd":
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                mine.addProperty("@pswd", p.get("pswd"));
                return ok(null);
            case "member/logout":
                if (mine != null) {
                    mine.remove("@token");
                }
                return ok(null);
            case "member/deleteCancelMember":
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                // true：已注销（false 为转人工审核）
                records("member").remove(mine);
                reindex();
                return ok(new JsonPrimitive(true));
            case "letter/getMyPrivateLetterInfo":
                return mine == null ? fail(401, "请先登录") : conversation(id(p.get("hisMid")), ep.data);
            case "memberSignStatistical/getMemberInfoFindByMid":
            case "memberSign/getMemberSignList":
                return mine == null ? fail(401, "请先登录") : sign(name.equals("getMemberSignList"), ep.data);
            case "memberSignReward/getMemberSignRewardList": {
                // 积分明细：我的积分变动（签到、任务奖励、兑换；moneyType 2 积分），新的在前
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                JsonArray rewards = new JsonArray();
                List<JsonObject> all = records("memberSignReward");
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (id(all.get(i).get("mid")) == me && same(all.get(i).get("moneyType"), p.get("moneyType"))) {
                        rewards.add(all.get(i));
                    }
                }
                return onePage(rewards, ep.data);
            }
            case "media/addMedia":
                return addMedia(p, parts, ep.data);
            case "mediaMemberFollow/addMediaMemberFollowNew":
                // 关注切换，答复带上我的分组（关注后选组）
                JsonObject follow = toggle(kind, "followMid", fields(p), Integer.class);
                if (follow.get("status").getAsBoolean()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("isFollow", id(follow.get("data")) == 1);
                    o.add("listGroup", groups(p.get("mediaId")));
                    follow.add("data", shaper.conv(o, ep.data, 0));
                }
                return follow;
            case "media/getMediaNewChannel":
            case "media/getWaterfallFlowChannel":
            case "media/getWaterfallFlowChannelFullScreen":
                // 频道列表只有频道帖子（存储的记录 mediaId 1，频道主所发；答复的条目未必带 mediaId）；个人帖子不在其中。
                // 按分组（GroupPopup 的 gid）：-1 或没有为全部，0 全部关注（我关注的人），1 未分组（关注了而没分组），其它为我这个分组里的人
                Map<String, String> q = fields(p);
                long gid = q.containsKey("gid") ? id(q.remove("gid")) : -1;
                Set<Long> shown = new HashSet<>();
                for (JsonObject r : records("mediaMemberFollow")) {
                    long g = id(r.get("gid"));
                    if (id(r.get("mid")) == me && (gid == 0 || g == gid || gid == 1 && g == 0)) {
                        shown.add(id(r.get("followMid")));
                    }
                }
                JsonObject page = read(kind, name.replaceFirst("^[a-z]+", ""), q, ep.data);
                JsonElement d = page.get("data");
                if (d != null && d.isJsonObject()) {
                    for (String k : new ArrayList<>(d.getAsJsonObject().keySet())) {
                        if (d.getAsJsonObject().get(k).isJsonArray()) {
                            JsonArray keep = new JsonArray();
                            for (JsonElement x : d.getAsJsonObject().getAsJsonArray(k)) {
                                JsonObject stored = x.isJsonObject() ? record(id(x.getAsJsonObject().get("id"))) : null;
                                if (stored != null && id(stored.get("mediaId")) == 1 && (gid < 0 || shown.contains(id(stored.get("mid"))))) {
                                    keep.add(x);
                                } else if (stored != null && name.equals("getWaterfallFlowChannel") && ownerPost(stored)) {
                                    // 号主页、频道搜索的瀑布流（ChannelMediaBean）：号主的个人帖子与频道帖子并列
                                    keep.add(personalItem(x.getAsJsonObject(), stored));
                                }
                            }
                            d.getAsJsonObject().add(k, keep);
                        }
                    }
                }
                return page;
            case "media/getWeMediaNew": {
                // 周边动态与其搜索（FoundBean）：每条帖子一个 type 1 的条目，帖子在 media 里（type 2 活动、3 推荐会员的条目不是帖子）；草稿不在其中
                JsonObject feed = read(kind, "WeMediaNew", fields(p), ep.data);
                JsonArray items = new JsonArray();
                for (JsonElement x : feed.getAsJsonObject("data").getAsJsonArray("list")) {
                    JsonObject post = record(id(x.getAsJsonObject().getAsJsonObject("media").get("id")));
                    if (!"1".equals(str(post.get("status")))) {
                        x.getAsJsonObject().addProperty("type", 1);
                        // 我是否关注了作者：isNotFollow 1 已关注，2 未关注
                        x.getAsJsonObject().getAsJsonObject("media").addProperty("isNotFollow", follows(me).contains(id(post.get("mid"))) ? 1 : 2);
                        items.add(x);
                    }
                }
                feed.getAsJsonObject("data").add("list", items);
                return feed;
            }
            case "mallGoods/getMallGoodsFindById": {
                // 商城的商品详情：id 即商品目录里的序号
                int g = (int) id(p.get("id")) - 1;
                if (g < 0 || g >= GOODS.length) {
                    return fail(404, "商品不存在");
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", g + 1);
                String[] keys = {"title", "catName", "price", "discountPrice", "volume"};
                for (int k = 0; k < keys.length; k++) {
                    o.addProperty(keys[k], GOODS[g][k]);
                }
                o.addProperty("content", "<p>" + GOODS[g][7] + "</p>");
                JsonArray images = new JsonArray();
                images.add("goods" + (g + 1) + ".png");
                o.add("images", images);
                return ok(shaper.conv(o, ep.data, 0));
            }
            case "integralMallGoods/addGoodsConversion": {
                // 积分兑换商品：等级、积分够商品所需的，扣下积分并记下兑换；答所扣的积分（应用从显示的积分里减去）；
                // 经验包（id 101 起）换的是经验，答所得经验（应用加到显示的经验上）
                int g = (int) id(p.get("commodityId")) - 1, pack = g - 100;
                boolean exp = pack >= 0 && pack < EXPERIENCE_PACKS.length;
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                if ((g < 0 || g >= GOODS.length) && !exp) {
                    return fail(404, "商品不存在");
                }
                sign(false, Object.class);
                JsonObject stat = null;
                for (JsonObject r : records("memberSignStatistical")) {
                    stat = id(r.get("mid")) == me ? r : stat;
                }
                int have = stat.get("integral").getAsInt(), need = Integer.parseInt(exp ? EXPERIENCE_PACKS[pack][0] : GOODS[g][5]);
                if (!exp && stat.get("level").getAsInt() < Integer.parseInt(GOODS[g][6])) {
                    return fail(400, "等级不足，不能兑换该商品");
                }
                if (have < need) {
                    return fail(400, "积分不足，还差" + (need - have) + "积分");
                }
                stat.addProperty("integral", have - need);
                JsonObject x = new JsonObject();
                x.addProperty("commodityId", g + 1);
                x.addProperty("integral", need);
                if (exp) {
                    x.addProperty("experience", Integer.parseInt(EXPERIENCE_PACKS[pack][1]));
                    stat.addProperty("currentExperience", stat.get("currentExperience").getAsInt() + x.get("experience").getAsInt());
                }
                insert("integralMallGoods", x);
                points(exp ? "积分换经验" : "兑换" + GOODS[g][0], -need);
                return ok(shaper.conv(x, ep.data, 0));
            }
            case "channelCustomMenu/getLinkInfoFindById": {
                // 频道橱窗的商品（id 为菜单 id）连同它带的商家券与我已领的张数；同一橱窗里其他带券的商品列在下面（recommendType 1：
                // 点开按其菜单 id 与券 id 再取）
                JsonObject menu = record(id(p.get("id")));
                if (menu == null || !"channelCustomMenu".equals(str(menu.get("@kind")))) {
                    return fail(404, "商品不存在");
                }
                JsonObject o = menu.deepCopy();
                o.addProperty("recommendType", 1);
                o.addProperty("currentTime", System.currentTimeMillis());
                JsonArray others = new JsonArray();
                for (JsonObject w : records("channelCustomMenu")) {
                    JsonObject v = record(id(w.get("cardVoucherId")));
                    if (w != menu && v != null && same(w.get("channelMasterUserId"), str(menu.get("channelMasterUserId")))) {
                        JsonObject item = w.deepCopy();
                        item.add("couponAmount", v.get("couponAmount"));
                        item.addProperty("mainUrl", System.getProperty("guardian.server.url") + "img/menu" + id(w) + ".png");
                        others.add(item);
                    }
                }
                o.add("goodsList", others);
                JsonObject v = record(id(menu.get("cardVoucherId")));
                if (v != null) {
                    JsonObject voucher = v.deepCopy();
                    voucher.addProperty("receiveCount", received(id(v)));
                    o.add("cardVoucher", voucher);
                }
                return ok(shaper.conv(o, ep.data, 0));
            }
            case "media/getHomePageDropdownChannel": {
                // 二楼的“想看”：频道帖子与号主的个人帖子（瀑布流条目），新的在前
                JsonArray want = new JsonArray();
                List<JsonObject> all = records("media");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject post = all.get(i);
                    if (id(post.get("mediaId")) == 1 || ownerPost(post)) {
                        want.add(ownerPost(post) ? personalItem(post.deepCopy(), post) : post);
                    }
                }
                return ok(shaper.conv(want, ep.data, 0));
            }
            case "member/memberInvite":
                // 通讯录邀请：逐个联系人（[{name, phone}]）答是否会员；会员带 id、昵称、头像、我是否关注，非会员答我是否邀请过
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                JsonArray book = new JsonArray();
                for (JsonElement c : com.google.gson.JsonParser.parseString(p.getOrDefault("phones", "[]")).getAsJsonArray()) {
                    JsonObject entry = c.getAsJsonObject().deepCopy();
                    JsonObject who = find("member", "phone", str(entry.get("phone")));
                    entry.addProperty("isMember", who == null ? 0 : 1);
                    if (who != null) {
                        entry.add("mid", who.get("id"));
                        entry.add("nickName", who.get("nickName"));
                        entry.add("icons", who.get("icons"));
                        entry.addProperty("isFollow", follows(me).contains(id(who)) ? 1 : 0);
                    } else {
                        boolean invited = false;
                        for (JsonObject r : records("memberInviteLog")) {
                            invited |= id(r.get("mid")) == me && same(r.get("phone"), str(entry.get("phone")));
                        }
                        entry.addProperty("isInvite", invited ? 1 : 0);
                        // 邀请短信里的链接：下载页，带上邀请人
                        entry.addProperty("inviteUrl", System.getProperty("guardian.server.url") + "h5/download.html?mid=" + me);
                    }
                    book.add(entry);
                }
                return ok(shaper.conv(book, ep.data, 0));
            case "memberToken/add":
                // 分享口令：记下分享者、类型（1 频道主，2 普通用户）与所分享的会员；答口令文本，复制后在应用里打开可识别
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                JsonObject made = new JsonObject();
                made.addProperty("type", num(fields(p), 0, "type"));
                made.addProperty("associatedId", id(p.get("associatedId")));
                made.addProperty("code", Long.toString(random.nextLong() & Long.MAX_VALUE, 36));
                insert("memberToken", made);
                return ok(new JsonPrimitive("复制这条信息，打开守护宝贝查看 crotg:/$" + str(made.get("code")) + "$"));
            case "memberToken/getContent":
                // 识别口令：答类型、分享者昵称与所分享会员的资料（粉丝数、关注数）
                String text = p.getOrDefault("content", "");
                int at = text.indexOf("crotg:/$");
                JsonObject given = at < 0 ? null : find("memberToken", "code", text.substring(at + 8).replaceFirst("(?s)\\$.*", ""));
                JsonObject whose = given == null ? null : record(id(given.get("associatedId")));
                if (whose == null) {
                    return fail(404, "口令已失效");
                }
                JsonObject about = new JsonObject();
                about.add("memberId", whose.get("id"));
                about.add("nickName", whose.get("nickName"));
                about.add("icons", whose.get("icons"));
                int fanCount = 0;
                for (JsonObject r : records("mediaMemberFollow")) {
                    fanCount += id(r.get("followMid")) == id(whose) ? 1 : 0;
                }
                about.addProperty("fansNum", fanCount);
                about.addProperty("followNum", follows(id(whose)).size());
                JsonObject sharer = record(id(given.get("mid")));
                JsonObject tokenBean = new JsonObject();
                tokenBean.add("type", given.get("type"));
                tokenBean.add("shareNickName", sharer == null ? null : sharer.get("nickName"));
                tokenBean.add("data", about);
                return ok(shaper.conv(tokenBean, ep.data, 0));
            case "signTask/getSignTask":
            case "signTask/addSignTask": {
                // 推广员每日签到任务（任务目录后台维护，应用里没有建它的请求）：每个会员每天记一次签到；
                // 查询答该任务与我已签的次数，今天已签则 isOver 3（今天没有任务了）
                long who = p.containsKey("mid") ? id(p.get("mid")) : me;
                if (record(who) == null) {
                    return fail(401, "请先登录");
                }
                int signs = 0;
                boolean today = false;
                for (JsonObject r : records("signTask")) {
                    if (id(r.get("mid")) == who) {
                        signs++;
                        today |= same(r.get("day"), day(0));
                    }
                }
                if (name.equals("addSignTask")) {
                    if (today) {
                        return fail(400, "今天已经签到过了");
                    }
                    JsonObject signed = new JsonObject();
                    signed.addProperty("mid", who);
                    signed.addProperty("day", day(0));
                    insert("signTask", signed);
                    return ok(null);
                }
                JsonObject task = new JsonObject();
                task.addProperty("id", 1);
                task.addProperty("title", SIGN_TASK[0]);
                task.addProperty("content", SIGN_TASK[1]);
                task.addProperty("clickContent", SIGN_TASK[2]);
                task.addProperty("param", "{\"directSign\":1}");
                task.addProperty("taskCount", 1);
                task.addProperty("ownedCount", signs);
                task.addProperty("isOver", today ? 3 : 0);
                JsonObject wrap = task.deepCopy();
                wrap.add("referrerTaskVo", task);
                return ok(shaper.conv(wrap, ep.data, 0));
            }
            case "share/mediaInit":
                // 分享帖子：标题取帖子内容，副标题取作者昵称，链接是本服务上的下载页，带上帖子
                JsonObject shared = record(id(p.get("wmid")));
                if (shared == null) {
                    return fail(404, "记录不存在");
                }
                JsonObject info = new JsonObject();
                info.add("shareTitle", shared.get("content"));
                JsonObject author = record(id(shared.get("mid")));
                info.add("shareSubtitle", author == null ? null : author.get("nickName"));
                info.addProperty("shareUrl", System.getProperty("guardian.server.url") + "h5/download.html?wmid=" + id(shared));
                return ok(shaper.conv(info, ep.data, 0));
            case "share/memberInit":
                // 邀请好友：与 A 同一条规则
                return olderRules(kind + "/" + name, p, ep);
            case "share/getMember": {
                // 分享会员主页：标题取该会员的昵称，副标题取其个性签名（没写的同邀请好友），链接是本服务上的下载页，带上该会员
                JsonObject member = record(id(p.get("mid")));
                if (member == null || !"member".equals(str(member.get("@kind")))) {
                    return fail(404, "会员不存在");
                }
                JsonObject card = new JsonObject();
                card.add("shareTitle", member.get("nickName"));
                card.addProperty("shareSubtitle", str(member.get("sign")).isEmpty() ? "一起守护孩子的平安" : str(member.get("sign")));
                card.addProperty("shareUrl", System.getProperty("guardian.server.url") + "h5/download.html?mid=" + id(member));
                return ok(shaper.conv(card, ep.data, 0));
            }
            case "share/getChannelRegister": {
                // 推广员的视频邀请：type 1 邀请开通频道，其余邀请注册；邀请人是我（已绑定频道的以频道名），链接是本服务上的下载页，带上我与我的频道
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                JsonObject bind = null;
                for (JsonObject r : records("channelMemberBind")) {
                    bind = bind == null && id(r.get("mid")) == me ? r : bind;
                }
                JsonObject channel = bind == null ? null : record(id(bind.get("channelMasterUserId")));
                boolean toChannel = "1".equals(p.get("type"));
                JsonObject invite = new JsonObject();
                invite.addProperty("shareTitle", str((channel == null ? mine : channel).get(channel == null ? "nickName" : "name"))
                        + (toChannel ? "邀请您入驻守护者内容创作平台" : "邀请您加入守护者"));
                invite.addProperty("shareSubtitle", toChannel ? "开通频道，发布您的短视频" : "一起守护孩子的平安");
                invite.addProperty("shareUrl", System.getProperty("guardian.server.url") + "h5/download.html?mid=" + me
                        + (channel == null ? "" : "&channel=" + id(channel)));
                invite.addProperty("icon", "");
                return ok(shaper.conv(invite, ep.data, 0));
            }
            case "help/getHelp": {
                // 后台编写的操作说明文章（应用里没有建它的请求）：{标题, 正文 HTML}，按 sort 排
                String[][] help = {{"如何发布走失预警", "<p>在首页点击发布预警，填写孩子的资料和走失地点后提交。</p>"},
                        {"如何添加家庭成员", "<p>在亲情页点击添加成员，输入对方手机号发出邀请。</p>"}};
                JsonArray articles = new JsonArray();
                for (int i = 0; i < help.length; i++) {
                    JsonObject h = new JsonObject();
                    h.addProperty("id", i + 1);
                    h.addProperty("sort", i);
                    h.addProperty("title", help[i][0]);
                    h.addProperty("content", help[i][1]);
                    articles.add(h);
                }
                return ok(shaper.conv(articles, ep.data, 0));
            }
            case "memberProgramRecord/getFindByMemberId":
                // 二楼“最近使用”：我用过的频道主页（type 1）和功能（0、2），最近的在前，每项一条
                return mine == null ? fail(401, "请先登录") : ok(shaper.conv(array(recentlyUsed()), ep.data, 0));
            case "memberLive/getFindByMemberId":
                // 会员的直播间：主播本人的资料（昵称、头像、我是否关注）
                JsonObject anchor = byId.get(id(p.get("memberId")));
                return anchor == null || !"member".equals(str(anchor.get("@kind"))) ? fail(404, "直播间不存在")
                        : ok(shaper.conv(anchor, ep.data, 0));
            case "channelCode/codeLogin":
            case "channelCode/updateEmail":
                // 扫码登录创作平台、修改平台邮箱：须是该平台账号绑定的管理员；登录确认按登录名记下，新邮箱写入平台账号
                JsonObject code = platformJson(p.get("json"));
                JsonObject account = code == null ? null : find("channelMasterUser", "username", str(code.get("username")));
                if (account == null) {
                    return fail(404, "平台账号不存在");
                }
                if (mine == null || binding(id(account)) == null) {
                    return fail(mine == null ? 401 : 403, mine == null ? "请先登录" : "不是该平台账号的管理员");
                }
                if (name.equals("codeLogin")) {
                    JsonObject login = new JsonObject();
                    login.add("username", account.get("username"));
                    insert("channelCodeLogin", login);
                    return ok(null);
                }
                String email = str(code.get("email"));
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.\\w+")) {
                    return fail(400, "新邮箱格式不正确");
                }
                account.addProperty("email", email);
                return ok(new JsonPrimitive(email));
            case "channelMessage/sendMessage":
                // 确认平台账号的变更（改名、背景图、密码、运营者、踢下线、解绑、删除）：须是某个平台账号绑定的管理员；确认记下后平台网站继续操作
                JsonObject change = platformJson(p.get("message"));
                JsonObject admin = null;
                for (JsonObject r : records("channelMemberBind")) {
                    admin = admin == null && id(r.get("mid")) == me && me != 0 ? r : admin;
                }
                if (admin == null || change == null || !str(change.get("type")).matches("[1-7]")) {
                    return fail(admin == null ? 403 : 400, admin == null ? "不是平台绑定的管理员" : "二维码无效");
                }
                JsonObject confirmed = new JsonObject();
                confirmed.add("channelMasterUserId", admin.get("channelMasterUserId"));
                confirmed.addProperty("url", p.get("url"));
                confirmed.add("type", change.get("type"));
                confirmed.add("username", change.get("username"));
                insert("channelMessage", confirmed);
                return ok(new JsonPrimitive("已确认，请在内容创作平台继续操作"));
            case "appLeftCcmpp/appleftccmpp":
                // 扫码登录网站：网站二维码的 id 由登录的会员确认一次，之后失效
                String ccmpp = p.get("id");
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                if (ccmpp == null || ccmpp.isEmpty() || ccmpp.equals("null") || find("appLeftCcmpp", "ccmppId", ccmpp) != null) {
                    return fail(400, "二维码已失效");
                }
                JsonObject web = new JsonObject();
                web.addProperty("ccmppId", ccmpp);
                insert("appLeftCcmpp", web);
                return ok(null);
            case "childrenDna/scanQrcode":
            case "mdExchangeRecord/updateMdExchangeRecord":
                // 兑换点扫志愿者的兑换码（不带 cid；带 cid 的是会员签收采集包，见 dna）：核对待兑换的记录；签名截图上传后兑换完成
                if (p.containsKey("cid")) {
                    break;
                }
                JsonObject exchange = name.equals("scanQrcode") ? exchange(p.get("frontCode")) : record(id(p.get("id")));
                if (exchange == null || !"mdExchangeRecord".equals(str(exchange.get("@kind")))) {
                    return fail(404, "兑换记录不存在");
                }
                if (str(exchange.get("state")).equals("1")) {
                    return fail(400, "该兑换已完成");
                }
                if (name.equals("scanQrcode")) {
                    // 两个同路径同参数的接口：答不带 cid 那个的形状（兑换记录）
                    for (Ep e : eps.get("POST childrenDna/scanQrcode")) {
                        ep = e.params.contains("cid") ? ep : e;
                    }
                    return ok(shaper.conv(exchange, ep.data, 0));
                }
                List<String> shot = save(parts);
                if (mine == null || shot.isEmpty()) {
                    return fail(mine == null ? 401 : 400, mine == null ? "请先登录" : "请上传签名确认单");
                }
                exchange.addProperty("img", shot.get(0));
                exchange.addProperty("pid", me);
                exchange.addProperty("state", "1");
                return ok(null);
            case "member/getMemberCertificationFindByMid":
                // 频道主主页：会员本人的资料；粉丝数与我是否关注由关注记录算出，未填的地址、行业为空串
                JsonObject owner = byId.get(id(p.get("mid")));
                if (owner == null || !"member".equals(str(owner.get("@kind")))) {
                    return fail(404, "用户不存在");
                }
                JsonObject home = owner.deepCopy();
                home.addProperty("mid", id(owner));
                int fans = 0, mutual = 0;
                for (JsonObject r : records("mediaMemberFollow")) {
                    if (id(r.get("followMid")) == id(owner)) {
                        fans++;
                        mutual |= id(r.get("mid")) == me ? 1 : 0;
                    }
                }
                home.addProperty("followNum", fans);
                home.addProperty("mutual", mutual);
                // 号主是频道的主账号：底部菜单即频道在创作平台上设的橱窗
                JsonArray menus = new JsonArray();
                for (JsonObject b : records("channelMemberBind")) {
                    for (JsonObject w : id(b.get("primaryMid")) == id(owner) ? records("channelCustomMenu") : new ArrayList<JsonObject>()) {
                        if (same(w.get("channelMasterUserId"), str(b.get("channelMasterUserId"))) && !menus.contains(w)) {
                            menus.add(w);
                        }
                    }
                }
                home.add("menuParentList", menus);
                for (String k : new String[]{"address", "labelName"}) {
                    if (!home.has(k)) {
                        home.addProperty(k, "");
                    }
                }
                return ok(shaper.conv(home, ep.data, 0));
            case "channelCode/getRealName":
            case "channelCode/bindingAdmin":
                // 扫创作平台的二维码：查平台账号的实名信息；绑定为该频道的管理员（第一位绑定的会员是频道的主账号 primaryMid）
                JsonObject platform = null;
                try {
                    platform = find("channelMasterUser", "username", str(com.google.gson.JsonParser
                            .parseString(p.get("json")).getAsJsonObject().get("username")));
                } catch (RuntimeException e) {
                    // 不是平台的二维码
                }
                if (platform == null) {
                    return fail(404, "平台账号不存在");
                }
                if (name.equals("getRealName")) {
                    return ok(shaper.conv(platform, ep.data, 0));
                }
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                if (binding(id(platform)) == null) {
                    JsonObject first = null;
                    for (JsonObject r : records("channelMemberBind")) {
                        first = first == null && id(r.get("channelMasterUserId")) == id(platform) ? r : first;
                    }
                    JsonObject bind = new JsonObject();
                    bind.addProperty("channelMasterUserId", id(platform));
                    bind.addProperty("primaryMid", first == null ? me : id(first.get("primaryMid")));
                    insert("channelMemberBind", bind);
                }
                return ok(null);
            case "media/addChannelCover":
                // 号主发频道帖子（mediaId 1）：须已绑定该频道；作者为频道主账号，昵称、头像取频道的，视频封面即上传的视频与封面图
                JsonObject bound = mine == null ? null : binding(id(p.get("channelMasterUserId")));
                if (bound == null) {
                    return fail(mine == null ? 401 : 403, mine == null ? "请先登录" : "未绑定该频道");
                }
                JsonObject channel = record(id(bound.get("channelMasterUserId")));
                JsonObject post = obj(fields(p));
                post.add("mid", bound.get("primaryMid"));
                post.addProperty("mediaId", 1);
                post.add("nickName", channel.get("name"));
                post.addProperty("phoneModel", deviceModel.get());
                post.add("icons", channel.get("headPortrait"));
                post.add("content", post.get("title"));
                // 有正文即有详情页（如 MediaUtils.toMediaTab 所判）：信息流点简介可打开右侧抽屉
                post.addProperty("isDetailsPage", !str(post.get("content")).isEmpty());
                // 号主页瀑布流条目：频道（isChannel 1），封面图，标题（remark），mediaPreview 即帖子本身（插入后填 id）
                post.add("remark", post.get("title"));
                post.addProperty("isChannel", 1);
                post.add("image", post.get("urlCover"));
                for (String k : new String[]{"isNotComment", "isNotForward", "isNotPraiseState"}) {
                    post.addProperty(k, 1);
                }
                JsonObject cover = new JsonObject(), clip = new JsonObject();
                clip.add("url", post.get("urlCover"));
                clip.add("videoId", post.get("videoId"));
                JsonArray covers = new JsonArray();
                covers.add(clip);
                // type 4：视频
                cover.addProperty("type", 4);
                cover.add("url", post.get("urlCover"));
                cover.add("listCover", covers);
                post.add("mediaChannelCover", cover);
                // 帖子的资源即这段视频（type 2：视频，按 videoId 取播放地址）
                JsonObject res = clip.deepCopy();
                res.addProperty("type", 2);
                res.add("videoImage", post.get("urlCover"));
                post.add("mediaResources", array(Arrays.asList(res)));
                post.add("mediaPreview", insert("media", post).get("id"));
                return ok(null);
            case "profile/getProfile":
                for (String[] pr : PROFILES) {
                    if (pr[0].equals(p.get("type"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("type", pr[0]);
                        o.addProperty("value", System.getProperty("guardian.server.url") + pr[1]);
                        return ok(shaper.conv(o, ep.data, 0));
                    }
                }
                break;
            case "mediaCollect/getFindByMidChannel":
            case "mediaCollect/getFindByMidSurrounding":
                return mine == null ? fail(401, "请先登录") : collects(name.endsWith("Channel"), ep.data);
            case "mediaMemberFollow/getMediaMemberFollowAllByMid":
                // @ 好友的候选：我关注的会员本人，fmid 即其会员 id
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                JsonArray focus = new JsonArray();
                for (JsonObject r : records("mediaMemberFollow")) {
                    JsonObject who = id(r.get("mid")) == me ? record(id(r.get("followMid"))) : null;
                    if (who != null) {
                        JsonObject x = who.deepCopy();
                        x.add("fmid", who.get("id"));
                        focus.add(x);
                    }
                }
                return ok(shaper.conv(focus, ep.data, 0));
            case "search/getIntegratedQuery":
                return ok(shaper.conv(searchAll(p.get("content")), ep.data, 0));
            case "mediaMemberFollow/getMediaMemberFollowRecommend":
            case "mediaMemberFollow/getMediaMemberFollowHisRecommend":
            case "mediaMemberFollow/getHomePageDropdownMemberMore":
                return mine == null ? fail(401, "请先登录") : acquaint(name, p, ep.data);
            case "member/init": {
                // 会员的主页（tmid，没有为我）：发布（草稿不算）、守护的预警、关注、粉丝的数目；mediaId 为关注他时所选分组的种类：
                // 号主（绑定了频道）1 频道，其他会员 2 周边
                JsonObject who = member(id(p.get("tmid")) != 0 ? id(p.get("tmid")) : me);
                if (who == null) {
                    return fail(mine == null ? 401 : 404, mine == null ? "请先登录" : "用户不存在");
                }
                int postCount = 0, guardCount = 0, followers = 0;
                for (JsonObject r : records("media")) {
                    postCount += id(r.get("mid")) == id(who) && !"1".equals(str(r.get("status"))) ? 1 : 0;
                }
                for (JsonObject r : records("warningCollect")) {
                    guardCount += id(r.get("mid")) == id(who) ? 1 : 0;
                }
                for (JsonObject r : records("mediaMemberFollow")) {
                    followers += id(r.get("followMid")) == id(who) ? 1 : 0;
                }
                who.addProperty("mediaCount", postCount);
                who.addProperty("warningCollectCount", guardCount);
                who.addProperty("followCount", follows(id(who)).size());
                who.addProperty("fsCount", followers);
                who.addProperty("mediaId", find("channelMemberBind", "mid", str(who.get("id"))) != null ? 1 : 2);
                return ok(shaper.conv(who, ep.data, 0));
            }
            case "memberSetUp/add":
            case "memberSetUp/get":
                // 我对某会员的设置（备注、免打扰），每对一条：add 改写（isEmpty 1 清除备注）；get 答他的资料连同这些设置和我与他的关系
                JsonObject him = mine == null ? null : member(id(p.get("hisMemberId")));
                if (him == null) {
                    return fail(mine == null ? 401 : 404, mine == null ? "请先登录" : "用户不存在");
                }
                JsonObject setUp = null;
                for (JsonObject r : records("memberSetUp")) {
                    setUp = id(r.get("mid")) == me && id(r.get("hisMemberId")) == id(him) ? r : setUp;
                }
                if (name.equals("add")) {
                    if (setUp == null) {
                        setUp = new JsonObject();
                        setUp.addProperty("hisMemberId", id(him));
                        insert("memberSetUp", setUp);
                    }
                    setUp.addProperty("remark", "1".equals(p.get("isEmpty")) ? "" : p.getOrDefault("remark", ""));
                    setUp.addProperty("isDisturb", "1".equals(p.get("isDisturb")));
                    return ok(null);
                }
                him.addProperty("remark", setUp == null ? "" : str(setUp.get("remark")));
                him.addProperty("isDisturb", setUp != null && setUp.get("isDisturb").getAsBoolean());
                him.addProperty("mutual", mutual(id(him)));
                return ok(shaper.conv(him, ep.data, 0));
            case "mediaMemberFollow/updateMediaMemberFollowToGid":
                // 关注后选组（GroupDialog）：把我对 followMid 的关注移进分组 gid（1 未分组、2 推荐关注，或我建的分组）
                JsonObject into = record(id(p.get("gid")));
                if (id(p.get("gid")) > 2 && (into == null || id(into.get("mid")) != me || !"mediaMemberGroup".equals(str(into.get("@kind"))))) {
                    return fail(mine == null ? 401 : 404, mine == null ? "请先登录" : "分组不存在");
                }
                for (JsonObject r : records(kind)) {
                    if (id(r.get("mid")) == me && same(r.get("followMid"), p.get("followMid"))) {
                        r.addProperty("gid", id(p.get("gid")));
                        return ok(null);
                    }
                }
                return fail(mine == null ? 401 : 404, mine == null ? "请先登录" : "还没有关注");
            case "media/getWeMediaFindById":
                // 个人所发（addMedia，没有 mediaId）即周边动态，mediaId 2（频道帖子为 1）：PushUtils.goMediaInFo 按 2 打开周边详情
                JsonObject asked = record(id(p.get("id")));
                if (asked != null && "media".equals(str(asked.get("@kind"))) && !asked.has("mediaId")) {
                    asked.addProperty("mediaId", 2);
                }
                break;
            case "mediaMemberGroup/findByMidAndType":
                return mine == null ? fail(401, "请先登录") : ok(shaper.conv(groups(p.get("type")), ep.data, 0));
            case "mediaMemberFollow/getMediaMemberFollow":
            case "mediaMemberFollow/getMediaMemberFollowFans":
            case "mediaMemberFollow/getMediaMemberFollowHis":
            case "mediaMemberFollow/getMediaMemberFollowHisFans":
                // 我的（他人主页的为 hisMid 的）关注与粉丝
                return mine == null ? fail(401, "请先登录") : people(p.containsKey("hisMid") ? id(p.get("hisMid")) : me, name.endsWith("Fans"), false, p, ep.data);
            case "mediaCollect/upMediaCollect":
                // 收藏切换：MediaUtils.showBottomSet 读 0 为已收藏，其它为已取消
                JsonObject t = toggle(kind, "wmid", fields(p), ep.data);
                if (t.get("data") != null && t.get("data").isJsonPrimitive()) {
                    t.addProperty("data", 1 - t.get("data").getAsInt());
                }
                return t;
            case "city/getCity":
                return ok(shaper.conv(regions(p.get("parentId")), ep.data, 0));
            case "childrenArchives/addChildrenArchivesNew":
            case "childrenFamily/addChildrenFamily":
            case "childrenFamily/upFamilyBranchAllow":
            case "childrenFamily/upFamilyBranch":
                return mine == null ? fail(401, "请先登录") : family(kind, name, fields(p), ep.data);
            case "member/updateMember":
                // 个性签名：应用以 sing 发、以 sign 读，存为 sign
                if (p.containsKey("sing")) {
                    p.put("sign", p.remove("sing"));
                }
                break;
            case "member/updateIcon":
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                List<String> names = save(parts);
                if (names.isEmpty()) {
                    return fail(400, "没有图片");
                }
                mine.addProperty("icons", names.get(0));
                return ok(shaper.conv(view(mine), ep.data, 0));
            default:
        }
        if (name.contains("IsExist")) {
            List<JsonObject> rs = new ArrayList<>(records(kind));
            Map<String, String> f = fields(p);
            for (Map.Entry<String, String> e : f.entrySet()) {
                rs.removeIf(r -> !same(r.get(e.getKey()), e.getValue()));
            }
            JsonObject o = new JsonObject();
            o.addProperty("exist", !f.isEmpty() && !rs.isEmpty());
            return ok(shaper.conv(o, ep.data, 0));
        }
        return null;
    }

    /** 后台页面 h5/NAME.html 的 HTML（无此页为 null） */
    static byte[] page(String path) {
        if (path.equals("h5/mall/convert")) {
            // 积分换经验（应用在商城地址后接 convert 打开）：点经验包即调 jsObj.goodsConversion(商品 id)，应用兑换后关页
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>积分换经验</title></head><body><h1>积分换经验</h1>");
            for (int i = 0; i < EXPERIENCE_PACKS.length; i++) {
                html.append("<p><a href=\"javascript:jsObj.goodsConversion(").append(101 + i).append(")\">").append(EXPERIENCE_PACKS[i][0])
                        .append("积分换").append(EXPERIENCE_PACKS[i][1]).append("经验</a></p>");
            }
            return html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        if (path.equals("h5/promoters/index.html")) {
            // 推广员空间：每日签到即调 jsObj.showTaskDialog()，应用取推广员的签到任务、签到并弹出任务框
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>推广员空间</title></head><body><h1>推广员空间</h1>"
                    + "<p><a href=\"javascript:jsObj.showTaskDialog()\">" + SIGN_TASK[0] + "</a></p></body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        if (path.equals("h5/mall/")) {
            // 积分商城：点商品即调应用的 jsObj.goMediaShopFragment(频道 0, 商品 id, 所需等级, 跳转类型 2, 所需积分)，应用取商品详情打开商品页
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>积分商城</title></head><body><h1>积分商城</h1>");
            for (int i = 0; i < GOODS.length; i++) {
                html.append("<p><a href=\"javascript:jsObj.goMediaShopFragment(0,").append(i + 1).append(',').append(GOODS[i][6])
                        .append(",2,").append(GOODS[i][5]).append(")\">").append(GOODS[i][0]).append("（").append(GOODS[i][5]).append("积分）</a></p>");
            }
            return html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        // 广告的网页落地页：企业名（启动页广告、特权活动为守护者）与广告语
        for (int i = 0; i < HOME_ADS.length; i++) {
            if (path.equals("h5/ad" + i + ".html")) {
                return adPage(HOME_ADS[i][4], HOME_ADS[i][3]);
            }
        }
        for (int i = 0; i < START_ADS.length; i++) {
            if (path.equals("h5/startAd" + i + ".html")) {
                return adPage(OWN_ADS, START_ADS[i][2]);
            }
        }
        for (int i = 0; i < PRIVILEGE_ADS.length; i++) {
            if (path.equals("h5/privilegeAd" + i + ".html")) {
                return adPage(OWN_ADS, PRIVILEGE_ADS[i][2]);
            }
        }
        for (String[] pg : PAGES) {
            if (path.equals("h5/" + pg[1] + ".html")) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + pg[2] + "</title></head><body><h1>"
                        + pg[2] + "</h1><p>" + pg[3] + "</p></body></html>";
                return html.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static byte[] adPage(String title, String slogan) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + slogan
                + "</h1></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** 这台设备的会话（token）是否被之后的一次登录顶掉：是则成功，消息为提示 */
    private JsonObject kickedOut(String token) {
        JsonObject m = token == null || token.isEmpty() ? null : find("member", "@replacedToken", token);
        if (m == null || token.equals(str(m.get("@token")))) {
            return fail(400, "没有被踢下线");
        }
        return envelope(true, 200, "您的账号已于" + str(m.get("lastLoginDate")) + "在其它设备登录");
    }

    /** 有照片（imgUrl）的记录指向 target */
    private boolean hasPhoto(long target) {
        for (String k : kinds) {
            for (JsonObject x : records(k)) {
                if (x.has("imgUrl") && !str(x.get("imgUrl")).isEmpty()) {
                    for (Map.Entry<String, JsonElement> e : x.entrySet()) {
                        if (isRef(e.getKey()) && !e.getKey().equals("id") && !e.getKey().equals("mid") && id(e.getValue()) == target) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** 18 位居民身份证号：出生日期是日期，末位校验码对（GB 11643） */
    static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        f.setLenient(false);
        try {
            f.parse(id.substring(6, 14));
        } catch (java.text.ParseException e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** B 的服务里另有规则的接口；不归这里的答 null，交回 special 的规则 */
    private JsonObject serveB(String path, Map<String, String> p, List<Part> parts, Ep ep, JsonObject mine) {
        switch (path) {
            case "mediaInfo/getMediaInfo": {
                // 未读数：别人给我的评论、点赞、@ 提醒里我上次打开该列表之后的，和我还没读的私信
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                JsonObject counts = new JsonObject();
                for (String k : new String[]{"mediaCommentInfo", "mediaPraiseInfo", "mediaRemindInfo"}) {
                    long seen = id(mine.get("@seen" + cap(k)));
                    int n = 0;
                    for (String stored : new String[]{k, k.replaceFirst("Info$", "")}) {
                        for (JsonObject r : records(stored)) {
                            n += id(r) > seen && id(r.get("mid")) != me && concernsMe(r) ? 1 : 0;
                        }
                    }
                    counts.addProperty(k, n);
                }
                int letters = 0;
                for (JsonObject r : records("letter")) {
                    letters += id(r.get("receviemid")) == me && !r.has("isRead") ? 1 : 0;
                }
                counts.addProperty("privateLetterInfo", letters);
                int system = 0;
                for (JsonObject r : records("systemInfo")) {
                    system += id(r) > id(mine.get("@seenSystemInfo")) ? 1 : 0;
                }
                counts.addProperty("systemInfo", system);
                return ok(shaper.conv(counts, ep.data, 0));
            }
            case "profile/getProfile":
                // 后台设置的文字，或后台页面在本服务上的地址；其余 type 交给 special 的规则
                for (String[] st : SETTINGS) {
                    if (st[0].equals(p.get("type"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("type", st[0]);
                        o.addProperty("value", st[1]);
                        return ok(shaper.conv(o, ep.data, 0));
                    }
                }
                if ("aliyun_demand_get_play_info_url".equals(p.get("type"))) {
                    // 取点播视频播放地址的接口：本服务的（调用方截取 "video" 之前的部分作服务地址）
                    JsonObject o = new JsonObject();
                    o.addProperty("type", p.get("type"));
                    o.addProperty("value", System.getProperty("guardian.server.url") + "video/aLiYunVideoDemand/getPlayInfo");
                    return ok(shaper.conv(o, ep.data, 0));
                }
                for (String[] pg : PAGES) {
                    if (pg[0].equals(p.get("type"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("type", pg[0]);
                        o.addProperty("value", System.getProperty("guardian.server.url") + "h5/" + pg[1] + ".html");
                        return ok(shaper.conv(o, ep.data, 0));
                    }
                }
                return null;
            case "video/aLiYunVideoDemand/getPlayInfo": {
                // 点播视频的播放地址：videoIds 即上传（uploadVideo）时答的文件名，本服务在 img/ 下提供
                String video = p.getOrDefault("videoIds", "");
                if (!files.containsKey(video)) {
                    return fail(404, "视频不存在");
                }
                JsonObject o = new JsonObject();
                o.addProperty("playURL", System.getProperty("guardian.server.url") + "img/" + video);
                return ok(shaper.conv(o, ep.data, 0));
            }
            case "memberSearch/getMemberSearch": {
                // 热门搜索词与我的搜索历史（综合搜索时记下的，新的在前，同词一条）
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                JsonArray hot = new JsonArray(), history = new JsonArray();
                for (int i = 0; i < HOT_SEARCHES.length; i++) {
                    JsonObject h = new JsonObject();
                    h.addProperty("id", i + 1);
                    h.addProperty("searchTerm", HOT_SEARCHES[i]);
                    hot.add(h);
                }
                Set<String> terms = new HashSet<>();
                List<JsonObject> searches = records("memberSearch");
                for (int i = searches.size() - 1; i >= 0; i--) {
                    JsonObject r = searches.get(i);
                    if (id(r.get("mid")) == me && terms.add(str(r.get("content")))) {
                        JsonObject h = new JsonObject();
                        h.add("id", r.get("id"));
                        h.add("searchTerm", r.get("content"));
                        history.add(h);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("hotSearch", hot);
                o.add("memberSearch", history);
                return ok(shaper.conv(o, ep.data, 0));
            }
            case "memberSearch/deleteMemberSearch": {
                // 删一条搜索记录（连同同一个词的），或 isAll 1 时删光我的
                JsonObject one = record(id(p.get("id")));
                records("memberSearch").removeIf(r -> id(r.get("mid")) == me && me != 0 && ("1".equals(p.get("isAll"))
                        || one != null && same(r.get("content"), str(one.get("content")))));
                reindex();
                return ok(null);
            }
            case "warning/addWarning": {
                // 发布预警后工作人员审核：孩子的档案在、有照片、特征和详情都填了即通过（status 2），否则仍在审核中（1）
                List<JsonObject> warnings = records("warning");
                int before = warnings.size();
                JsonObject answer = create("warning", fields(p), parts, ep.data);
                JsonObject w = warnings.size() > before ? warnings.get(warnings.size() - 1) : null;
                JsonObject child = w == null ? null : record(id(w.get("cid")));
                if (child != null && !str(w.get("features")).isEmpty() && !str(w.get("information")).isEmpty()
                        && (hasPhoto(id(w)) || hasPhoto(id(child)))) {
                    w.addProperty("status", 2);
                }
                return answer;
            }
            case "warningClue/addWarningClue": {
                // 线索照发出的样子（status 1：线索列表整行显示、不置灰，B 的预警消息里可回复）；应用里没有改线索状态的请求
                List<JsonObject> clues = records("warningClue");
                int before = clues.size();
                JsonObject answer = create("warningClue", fields(p), parts, ep.data);
                if (clues.size() > before) {
                    clues.get(clues.size() - 1).addProperty("status", 1);
                }
                return answer;
            }
            case "warning/getWarningChildrens": {
                // 地图上的预警：我有通过审核的预警时是我的（isMyWarning），否则约 50 公里内别人已通过审核的，近的在前
                List<JsonObject> mineOnes = new ArrayList<>(), near = new ArrayList<>();
                double lat = Double.parseDouble(p.getOrDefault("latitude", "0")), lon = Double.parseDouble(p.getOrDefault("longitude", "0"));
                for (JsonObject w : records("warning")) {
                    double d = Math.hypot(Double.parseDouble(str(w.get("latitude")).isEmpty() ? "999" : str(w.get("latitude"))) - lat,
                            Double.parseDouble(str(w.get("longitude")).isEmpty() ? "999" : str(w.get("longitude"))) - lon);
                    if (id(w.get("status")) == 2) {
                        if (me != 0 && id(w.get("mid")) == me) {
                            mineOnes.add(w);
                        } else if (d < 0.5) {
                            w.addProperty("@distance", d);
                            near.add(w);
                        }
                    }
                }
                near.sort(java.util.Comparator.comparingDouble(w -> w.get("@distance").getAsDouble()));
                JsonObject o = new JsonObject();
                o.addProperty("isMyWarning", !mineOnes.isEmpty());
                o.add("list", array(mineOnes.isEmpty() ? near : mineOnes));
                return ok(shaper.conv(o, ep.data, 0));
            }
            case "memberCardBag/addReceiveMore": {
                // 领券：记下，发一个卡号（门店扫它的二维码核销）
                List<JsonObject> cards = records("memberCardBag");
                int before = cards.size();
                // 频道橱窗商品所带的商家券：每人限领 receiveNumber 张
                JsonObject voucher = record(id(p.get("cardVoucherId")));
                voucher = voucher != null && "cardVoucher".equals(str(voucher.get("@kind"))) ? voucher : null;
                if (voucher != null && mine != null && received(id(voucher)) >= voucher.get("receiveNumber").getAsInt()) {
                    return fail(400, "优惠券领取已达上限！");
                }
                JsonObject answer = create("memberCardBag", fields(p), parts, ep.data);
                if (cards.size() > before) {
                    cards.get(cards.size() - 1).addProperty("cardNumber",
                            String.format(Locale.ROOT, "%016d", (random.nextLong() & Long.MAX_VALUE) % 10000000000000000L));
                }
                if (cards.size() > before && voucher != null) {
                    // 卡包里的券：券的名称、面额、有效期，线上使用（platformType 1：点“使用”回到商品页），发券的频道
                    JsonObject card = cards.get(cards.size() - 1), menu = record(id(voucher.get("channelCustomMenuId")));
                    JsonObject channel = record(id(menu.get("channelMasterUserId")));
                    for (String k : new String[]{"name", "couponAmount", "couponUrl", "channelCustomMenuId"}) {
                        card.add(k, voucher.get(k));
                    }
                    SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT);
                    card.addProperty("startTime", day.format(new Date(voucher.get("startTime").getAsLong() * 1000)));
                    card.addProperty("endTime", day.format(new Date(voucher.get("endTime").getAsLong() * 1000)));
                    card.addProperty("periodValidity", 30);
                    // type 2 优惠券，classification 2 现金券
                    card.addProperty("type", 2);
                    card.addProperty("classification", 2);
                    card.addProperty("platformType", 1);
                    card.add("source", menu.get("source"));
                    card.add("nickName", channel.get("name"));
                    card.add("icons", channel.get("headPortrait"));
                }
                return answer;
            }
            case "memberCardBag/deleteMemberCardBagById": {
                // 删除卡包里的券：不再列在卡包里，留在历史卡券（已删除）
                JsonObject card = record(id(p.get("id")));
                if (mine == null || card == null || !"memberCardBag".equals(str(card.get("@kind"))) || id(card.get("mid")) != me
                        || card.has("@deleted")) {
                    return fail(mine == null ? 401 : 404, mine == null ? "请先登录" : "卡券不存在");
                }
                card.addProperty("@deleted", now());
                return ok(null);
            }
            case "memberCardBag/getHistoryMemberCardBag": {
                // 历史卡券：我已过期、已删除、已使用的券连同其状态（status），新的在前
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                JsonArray history = new JsonArray();
                List<JsonObject> cards = records("memberCardBag");
                for (int i = cards.size() - 1; i >= 0; i--) {
                    if (id(cards.get(i).get("mid")) == me && cardState(cards.get(i)) >= 0) {
                        JsonObject card = cards.get(i).deepCopy();
                        card.addProperty("status", cardState(card));
                        history.add(card);
                    }
                }
                return onePage(history, ep.data);
            }
            case "memberCardBag/getMemberCardBagMerchants": {
                // 券可用的门店：商家登记的门店（名称、地址、坐标、电话）
                JsonArray stores = new JsonArray();
                for (int i = 0; i < STORES.length; i++) {
                    JsonObject st = new JsonObject();
                    String[] keys = {"name", "province", "city", "county", "address", "latitude", "longitude", "phone"};
                    for (int k = 0; k < keys.length; k++) {
                        st.addProperty(keys[k], STORES[i][k]);
                    }
                    st.addProperty("id", i + 1);
                    stores.add(st);
                }
                return onePage(stores, ep.data);
            }
            case "member/getMemberBindByPhoneOrThirdCode": {
                // 微信登录（bindType 4，thirdCode 为微信授权码，同一授权码即同一微信用户）：已绑手机的答登录信息；
                // 没绑的记作待绑手机的会员（memberStatus 2），答 openId。绑手机（bindType 1）：手机号没有会员则绑上并登录；
                // 手机号已有自己的账号则 loginType 3，答两个账号供合并；已绑别的微信则 isBind 与提示
                JsonObject o = new JsonObject();
                if ("4".equals(p.get("bindType"))) {
                    JsonObject wx = weChatMember(p.getOrDefault("thirdCode", ""), p);
                    String openId = str(wx.get("@openId"));
                    boolean bound = !str(wx.get("phone")).isEmpty();
                    o.addProperty("isBind", bound);
                    o.addProperty("loginStatus", bound);
                    o.addProperty("openId", openId);
                    o.addProperty("accessToken", newToken());
                    if (bound) {
                        login(wx, Object.class);
                        o.add("loginDetils", view(wx));
                    }
                    return ok(shaper.conv(o, ep.data, 0));
                }
                String phone = p.get("phone");
                JsonObject wx = find("member", "@openId", p.get("openId"));
                if (!codeOk(phone, p)) {
                    return fail(400, "验证码错误");
                }
                if (wx == null) {
                    return fail(404, "微信授权已失效，请重新登录");
                }
                JsonObject owner = find("member", "phone", phone);
                if (owner != null && owner.has("@openId")) {
                    o.addProperty("isBind", true);
                    o.addProperty("content", "该手机号已绑定其他微信");
                } else if (owner != null) {
                    JsonObject both = new JsonObject();
                    both.add("phoneMember", owner);
                    both.add("wechatMember", wx);
                    o.addProperty("loginType", 3);
                    o.add("mergeMembers", both);
                } else {
                    wx.addProperty("phone", phone);
                    // 3：未设密码
                    wx.addProperty("memberStatus", 3);
                    login(wx, Object.class);
                    o.addProperty("loginType", 1);
                    o.addProperty("loginStatus", true);
                    o.add("loginDetils", view(wx));
                }
                codes.remove(phone);
                return ok(shaper.conv(o, ep.data, 0));
            }
            case "memberRealName/updateMemberRealName": {
                // 上传姓名、身份证号和身份证正反面照片：实名认证进入审核（会员 status 4 审核中）
                List<String> photos = save(parts);
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                JsonObject apply = obj(fields(p));
                apply.addProperty("imgUrl", String.join(",", photos));
                insert("memberRealName", apply);
                mine.addProperty("status", 4);
                return ok(null);
            }
            case "memberRealName/getMemberRealNameVoByMid": {
                // A 的实名状态：A 的身份认证（addMemberRealNameVo）只送姓名与身份证号，即时通过，记下它即已认证；
                // B 送审的申请（带正反面照片）按 getMemberRealNameStatusByMid 审核过的为准
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                boolean real = id(mine.get("status")) == 1;
                for (JsonObject r : records("memberRealName")) {
                    real |= id(r.get("mid")) == me && !r.has("imgUrl");
                }
                JsonObject o = new JsonObject();
                o.addProperty("status", real);
                return ok(shaper.conv(o, ep.data, 0));
            }
            case "memberRealName/getMemberRealNameStatusByMid": {
                // 审核中的实名申请由工作人员审核：有姓名、身份证号有效、正反面两张照片即通过（status 1），否则不通过（5）；
                // 答是否已认证，type 1 为审核中
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                JsonObject apply = null;
                for (JsonObject r : records("memberRealName")) {
                    apply = id(r.get("mid")) == me ? r : apply;
                }
                if (id(mine.get("status")) == 4 && apply != null) {
                    boolean good = !str(apply.get("realName")).trim().isEmpty() && idCardValid(str(apply.get("idcard")))
                            && str(apply.get("imgUrl")).split(",").length == 2;
                    mine.addProperty("status", good ? 1 : 5);
                    if (good) {
                        mine.add("realName", apply.get("realName"));
                        mine.add("idCard", apply.get("idcard"));
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("status", id(mine.get("status")) == 1);
                o.addProperty("type", id(mine.get("status")) == 4 ? 1 : 0);
                return ok(shaper.conv(o, ep.data, 0));
            }
            case "systemInfo/getSystemInfo": {
                // 系统消息：运营发给所有会员的，新的在前；打开列表即读过
                JsonArray list = new JsonArray();
                List<JsonObject> msgs = records("systemInfo");
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    list.add(msgs.get(i));
                }
                if (mine != null) {
                    mine.addProperty("@seenSystemInfo", seq);
                }
                return ok(shaper.conv(pageOf(list, p, "systemInfos"), ep.data, 0));
            }
            case "faq/getFaq": {
                // 常见问题（A、B 同一份），按 sort 排
                return ok(shaper.conv(pageOf(faqs(), p, "faqs"), ep.data, 0));
            }
            case "faq/getContact": {
                JsonObject o = new JsonObject();
                for (String[] c : CONTACT) {
                    o.addProperty(c[0], c[1]);
                }
                return ok(shaper.conv(o, ep.data, 0));
            }
            case "memberTask/getMemberTaskList":
            case "memberTask/getMemberTaskBonus": {
                // 每日任务：完成次数为我今天建的记录数；isOver 1 未完成，2 完成待领奖，3 今天已领；领奖把积分、经验记入我的积分统计
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                JsonArray tasks = new JsonArray();
                for (String[] t : GROWTH_TASKS) {
                    int owned = 0;
                    for (JsonObject r : records(t[6])) {
                        owned += id(r.get("mid")) == me && str(r.get("createTime")).startsWith(day(0)) ? 1 : 0;
                    }
                    boolean claimed = false;
                    for (JsonObject r : records("memberTaskBonus")) {
                        claimed |= id(r.get("mid")) == me && same(r.get("taskId"), t[0]) && same(r.get("day"), day(0));
                    }
                    int over = claimed ? 3 : owned >= Integer.parseInt(t[3]) ? 2 : 1;
                    if (path.endsWith("Bonus") && t[0].equals(p.get("taskId"))) {
                        if (over != 2) {
                            return fail(400, over == 3 ? "今天已经领过了" : "任务还没完成");
                        }
                        sign(false, Object.class);
                        for (JsonObject g : records("memberSignStatistical")) {
                            if (id(g.get("mid")) == me) {
                                g.addProperty("integral", g.get("integral").getAsInt() + Integer.parseInt(t[4]));
                                g.addProperty("currentExperience", g.get("currentExperience").getAsInt() + Integer.parseInt(t[5]));
                            }
                        }
                        points(t[1], Integer.parseInt(t[4]));
                        JsonObject bonus = new JsonObject();
                        bonus.addProperty("taskId", t[0]);
                        bonus.addProperty("day", day(0));
                        insert("memberTaskBonus", bonus);
                        JsonObject got = new JsonObject();
                        got.addProperty("integral", Integer.parseInt(t[4]));
                        got.addProperty("experience", Integer.parseInt(t[5]));
                        return ok(shaper.conv(got, ep.data, 0));
                    }
                    JsonObject task = new JsonObject();
                    String[] keys = {"id", "title", "content", "taskCount", "integral", "experience"};
                    for (int k = 0; k < keys.length; k++) {
                        task.addProperty(keys[k], t[k]);
                    }
                    // type 1：每日任务
                    task.addProperty("type", 1);
                    task.addProperty("ownedCount", owned);
                    task.addProperty("isOver", over);
                    task.addProperty("clickContent", "去完成");
                    tasks.add(task);
                }
                return path.endsWith("Bonus") ? fail(404, "任务不存在") : ok(shaper.conv(tasks, ep.data, 0));
            }
            case "childrenArchives/getChildrenArchiveFirstByMid": {
                // 首页的宝贝：我所在家庭的孩子（cid 所指的，没有 cid 时为首页显示的，否则最新的）；安全指数 pointer 为防丢（DNA）服务的状态，没有开通服务（或已终止）的为 10
                JsonObject baby = null;
                List<JsonObject> kids = children();
                String cid = id(p.get("cid")) != 0 ? p.get("cid") : String.valueOf(shown(kids));
                for (JsonObject c : kids) {
                    baby = baby == null || same(c.get("id"), cid) ? c : baby;
                }
                if (baby != null) {
                    baby.addProperty("pointer", pointer(id(baby)));
                    // notRelation：这个家庭里还没有的关系（1 爸爸 … 6 外婆），首页卡片邀请其中一位
                    JsonArray not = new JsonArray();
                    for (int r = 1; r <= 6; r++) {
                        not.add(r);
                    }
                    for (JsonObject b : records("childrenFamily")) {
                        if (same(b.get("fid"), str(baby.get("fid")))) {
                            not.remove(new JsonPrimitive(id(b.get("relation"))));
                        }
                    }
                    baby.add("notRelation", not);
                }
                return ok(shaper.conv(baby == null ? new JsonObject() : baby, ep.data, 0));
            }
            case "childrenArchives/getChildrenArchivesListByMid": {
                // 首页显示的那个 isFirstShow 为 1，其余为 0
                List<JsonObject> kids = children();
                long first = shown(kids);
                for (JsonObject c : kids) {
                    c.addProperty("isFirstShow", id(c) == first ? 1 : 0);
                }
                return onePage(array(kids), ep.data);
            }
            case "childrenArchives/upMemberIsShowByMid":
                // 首页显示的宝贝（须是我家庭里的孩子）：记在我的记录上
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                for (JsonObject c : children()) {
                    if (same(c.get("id"), p.get("cid"))) {
                        mine.addProperty("@showCid", id(c));
                        return ok(null);
                    }
                }
                return fail(404, "宝贝不存在");
            case "childrenArchives/getChildrenArchivesById":
                // 档案连同它的照片（childrenImgs），与 A 同一条规则
                return olderRules(path, p, ep);
            case "childrenDna/getChildrenDnaListByCid": {
                // 历史档案：建档时间 addTime 以秒计（HistoryArchivesAdapter 乘 1000）
                JsonObject answer = read("childrenDna", "ChildrenDnaListByCid", fields(p), ep.data);
                for (JsonElement d : answer.get("data") instanceof JsonArray ? answer.getAsJsonArray("data") : new JsonArray()) {
                    d.getAsJsonObject().addProperty("addTime", seconds(str(record(id(d.getAsJsonObject().get("id"))).get("createTime"))));
                }
                return answer;
            }
            case "familyPhoto/getFamilyPhoto":
            case "familyPhoto/getFamilyPhotoFindById": {
                // 亲情照片：家庭（fid）的照片，不论家里谁发的（childrenFamilyBranchId 是看的人在家庭里的记录）；资源为所传的地址 url（逗号分隔）
                // 与视频封面 thumbnail；拍摄时间 takingPicturesTime 与发布时间 addTime 以秒计（AffectionHolder 乘 1000）
                Map<String, String> q = fields(p);
                q.remove("childrenFamilyBranchId");
                JsonObject answer = read("familyPhoto", path.substring(path.indexOf('/') + 4), q, ep.data);
                JsonElement d = answer.get("data");
                JsonArray items = d instanceof JsonObject && d.getAsJsonObject().has("list") ? d.getAsJsonObject().getAsJsonArray("list") : new JsonArray();
                if (d instanceof JsonObject && d.getAsJsonObject().has("id")) {
                    items.add(d);
                }
                for (JsonElement x : items) {
                    JsonObject item = x.getAsJsonObject(), photo = record(id(item.get("id")));
                    JsonArray resources = new JsonArray();
                    for (String url : str(photo.get("url")).split(",")) {
                        JsonObject r = new JsonObject();
                        r.addProperty("url", url);
                        r.add("thumbnail", photo.get("thumbnail"));
                        resources.add(r);
                    }
                    item.add("resourcesList", resources);
                    item.addProperty("takingPicturesTime", seconds(str(photo.get("takingPicturesTime"))));
                    item.addProperty("addTime", seconds(str(photo.get("createTime"))));
                }
                return answer;
            }
            case "warningInfo/getWarningInfoTotalWarningCloseByMid":
                // 感谢弹窗（WarningMsgFragment 的 isShowThank）：与 A 同一条规则
                return olderJobs("warningInfo", "getWarningInfoTotalWarningCloseByMid", p, parts, ep);
            case "warningInfo/getWarningInfo":
                // 预警消息（与 A 同一条规则）：所问的一页，末页之后是空页
                return mine == null ? fail(401, "请先登录") : ok(shaper.conv(pageOf(warningInfos(), p, "warningInfos"), ep.data, 0));
            case "childrenDna/addChildrenDna":
            case "childrenArchives/getChildrenArchivesDnaById":
            case "childrenArchives/addChildrenArchiveschildIdNumber":
            case "childrenArchives/getChildrenArchiveschildIdNumber":
            case "childrenDna/scanQrcode":
            case "childrenDna/uploadAgreementImg":
            case "childrenDnaReceipt/addChildrenDnaReceipt":
            case "childrenDna/authorize":
            case "childrenDna/getDnaImgByCid":
            case "childrenDna/upChildrenDnaIsEndByCid":
            case "childrenDna/express":
                return dna(path, p, parts, ep, mine);
            case "advertising/getStartAndHomeAdvertising": {
                // 启动页广告：投放到本机所在省、市的

                JsonObject o = new JsonObject();
                for (JsonObject stored : records("advertising")) {
                    JsonObject ad = advertView(stored);
                    if (same(ad.get("province"), p.get("province")) && same(ad.get("city"), p.get("city"))) {
                        if (!ad.has("@place")) {
                            o.add("startAdvertising", ad);
                        } else if (ad.get("@place").getAsString().equals("homeAdvertising")) {
                            o.add("homeAdvertising", ad);
                        } else if (ad.get("@place").getAsString().equals("homePageDropdown")) {
                            // 下拉广告打开其网页落地页
                            o.add("homePageDropdown", ad);
                        } else {
                            // 弹窗广告是列表
                            if (!o.has("listAdvertising")) {
                                o.add("listAdvertising", new JsonArray());
                            }
                            o.getAsJsonArray("listAdvertising").add(ad);
                        }
                    }
                }
                return ok(shaper.conv(o, ep.data, 0));
            }
            case "advertising/getGivePriorityPopupWindow": {
                // 登录后的弹窗：投放到会员（登录时）所在省、市的特权活动，会员点过或关过它的次数少于上限才答（type 2：特权弹窗）
                JsonObject who = record(id(p.get("memberId")));
                if (who == null) {
                    return fail(401, "请先登录");
                }
                for (JsonObject ad : records("privilegeActivity")) {
                    int seen = 0;
                    for (JsonObject r : records("advertisingRecord")) {
                        seen += id(r.get("advertisingId")) == id(ad) && id(r.get("mid")) == id(who) ? 1 : 0;
                    }
                    if (same(ad.get("province"), str(who.get("province"))) && same(ad.get("city"), str(who.get("city")))
                            && seen < ad.get("frequency").getAsInt()) {
                        JsonObject o = new JsonObject();
                        o.addProperty("type", 2);
                        o.add("data", advertView(ad));
                        return ok(shaper.conv(o, ep.data, 0));
                    }
                }
                return ok(null);
            }
            case "adminAppVersion/getAdminAppVersion": {
                // 版本更新：后台发布的最新一版比应用所报的版本新才答它
                JsonObject latest = null;
                for (JsonObject v : records("adminAppVersion")) {
                    if (latest == null || newer(str(v.get("versionNumber")), str(latest.get("versionNumber")))) {
                        latest = v;
                    }
                }
                String current = appVersion.get();
                if (latest == null || current == null || !newer(str(latest.get("versionNumber")), current)) {
                    return fail(404, "已是最新版本");
                }
                return ok(shaper.conv(latest, ep.data, 0));
            }
            case "fileUtil/fileUpload": {
                // 上传文件：存下，答其地址（相对 img/），几个文件以逗号分隔
                List<String> saved = save(parts);
                return saved.isEmpty() ? fail(400, "没有文件") : ok(new JsonPrimitive(String.join(",", saved)));
            }
            case "letter/updateLetter": {
                // 读一封收到的私信
                JsonObject letter = record(id(p.get("id")));
                if (letter == null || id(letter.get("receviemid")) != me || me == 0) {
                    return fail(me == 0 ? 401 : 404, me == 0 ? "请先登录" : "私信不存在");
                }
                letter.addProperty("isRead", true);
                return ok(null);
            }
            case "letter/getMyPrivateLetter": {
                // 私信列表：每个与我通信的会员一行（对方 id、昵称、我给的备注、头像、最后一封的时间、我未读的封数），最近的在前
                if (mine == null) {
                    return fail(401, "请先登录");
                }
                Map<Long, JsonObject> rows = new java.util.LinkedHashMap<>();
                List<JsonObject> letters = records("letter");
                for (int i = letters.size() - 1; i >= 0; i--) {
                    JsonObject r = letters.get(i);
                    long from = id(r.get("mid")), to = id(r.get("receviemid"));
                    JsonObject him = from == me ? member(to) : to == me ? member(from) : null;
                    if (him == null || from == to) {
                        continue;
                    }
                    JsonObject row = rows.get(id(him));
                    if (row == null) {
                        row = him.deepCopy();
                        row.addProperty("mid", id(him));
                        row.addProperty("createtime", r.get("createTime").getAsString());
                        row.addProperty("unreadCount", 0);
                        for (JsonObject s : records("memberSetUp")) {
                            if (id(s.get("mid")) == me && id(s.get("hisMemberId")) == id(him)) {
                                row.add("named", s.get("remark"));
                            }
                        }
                        rows.put(id(him), row);
                    }
                    if (to == me && !r.has("isRead")) {
                        row.addProperty("unreadCount", row.get("unreadCount").getAsInt() + 1);
                    }
                }
                JsonObject page = onePage(array(new ArrayList<>(rows.values())), ep.data);
                if (Arrays.asList(CUSTOMER_SERVICE_PHONES).contains(str(mine.get("phone")))) {
                    // 客服看得到自己的在线状态（其他会员没有这一项）
                    page.getAsJsonObject("data").addProperty("isOnline", id(mine.get("@isOnline")));
                }
                return page;
            }
            case "letter/getCustomerServicePrivateLetterInfo": {
                // 会员 hisMid 与客服的会话：他写给客服（10000）的与客服回他的（记作 10000 所发），旧的在前；他本人或客服可看
                long his = id(p.get("hisMid"));
                boolean agent = mine != null && Arrays.asList(CUSTOMER_SERVICE_PHONES).contains(str(mine.get("phone")));
                if (mine == null || his != me && !agent) {
                    return fail(mine == null ? 401 : 403, mine == null ? "请先登录" : "不是客服");
                }
                JsonArray talk = new JsonArray();
                for (JsonObject r : records("letter")) {
                    JsonObject from = member(id(r.get("mid")));
                    boolean reply = id(r.get("receviemid")) == his && same(r.get("isCustomerService"), "1") && from != null
                            && Arrays.asList(CUSTOMER_SERVICE_PHONES).contains(str(from.get("phone")));
                    if (reply || id(r.get("mid")) == his && id(r.get("receviemid")) == 10000) {
                        JsonObject x = r.deepCopy();
                        x.addProperty("mid", reply ? 10000 : his);
                        talk.add(x);
                    }
                }
                return onePage(talk, ep.data);
            }
            case "customerService/updateIsOnline":
            case "letter/getCustomerServicePrivateLetter": {
                // 客服上线、下线；客服的私信列表：每个写信给客服的会员一行（昵称、头像、最后一封的时间、未读数），最近的在前
                if (mine == null || !Arrays.asList(CUSTOMER_SERVICE_PHONES).contains(str(mine.get("phone")))) {
                    return fail(mine == null ? 401 : 403, mine == null ? "请先登录" : "不是客服");
                }
                if (path.startsWith("customerService/")) {
                    mine.addProperty("@isOnline", id(p.get("isOnline")));
                    return ok(null);
                }
                Map<Long, JsonObject> rows = new java.util.LinkedHashMap<>();
                List<JsonObject> letters = records("letter");
                for (int i = letters.size() - 1; i >= 0; i--) {
                    JsonObject r = letters.get(i);
                    JsonObject who = id(r.get("receviemid")) == 10000 ? member(id(r.get("mid"))) : null;
                    if (who != null) {
                        JsonObject row = rows.computeIfAbsent(id(who), k -> {
                            JsonObject x = who.deepCopy();
                            x.addProperty("mid", id(who));
                            x.addProperty("createtime", str(r.get("createTime")));
                            x.addProperty("unreadCount", 0);
                            return x;
                        });
                        row.addProperty("unreadCount", row.get("unreadCount").getAsInt() + (r.has("isRead") ? 0 : 1));
                    }
                }
                JsonObject page = onePage(array(new ArrayList<>(rows.values())), ep.data);
                page.getAsJsonObject("data").addProperty("isOnline", id(mine.get("@isOnline")));
                return page;
            }
            default:
                return null;
        }
    }

    /** B 的 DNA 申请的状态：{状态, 状态名, 说明}（isEnd 1 为已终止的申请） */
    private static final String[][] DNA_B = {{"2", "待审核", "申请已提交，客服将来电审核"},
            {"3", "审核已通过", "已安排样本采集包的邮寄"}, {"4", "采集包寄送中", "签收时请扫描采集包上的编号"},
            {"5", "待回寄", "请在回寄期限前下单回寄毛发样本与服务协议"}, {"6", "样本回寄中", "已通知快递上门取件"},
            {"8", "已建档", "DNA 信息已入库"}};

    /**
     * B 的防丢（DNA）服务。申请待审核（2）；后台寄出采集包（shipKit：4，带运单号与包上的样本编号）；会员扫包上的编号签收
     * （记回寄期限 signTime），扫协议上的档案二维码核实并上传签好的协议（5）；回寄下单（6）；实验室入库（storeDna：8，档案
     * status 5、dnaStatus 8，可授权检测）；授权检测（entrustStatus 1 到 2，存签名的授权书；实验室出报告 reportDna：4）；
     * 终止（isEnd 1，档案回到 status 1）
     */
    private JsonObject dna(String path, Map<String, String> p, List<Part> parts, Ep ep, JsonObject mine) {
        String name = path.substring(path.indexOf('/') + 1);
        if (name.equals("scanQrcode") && !p.containsKey("cid")) {
            return null;
        }
        if (name.equals("express")) {
            return courierTrace(p.get("number"), "receiptTime", "采集包已由后台寄出", "样本已由快递取件", ep);
        }
        String dnaId = name.equals("authorize") || p.containsKey("use") ? p.get("id") : p.getOrDefault("childrenDnaId", p.get("did"));
        JsonObject d = dnaId == null ? null : record(id(dnaId));
        JsonObject archive = record(d != null ? id(d.get("cid")) : id(p.getOrDefault("cid", p.get("id"))));
        if (archive == null || !"childrenArchives".equals(str(archive.get("@kind")))) {
            return fail(404, "档案不存在");
        }
        if (mine == null && !name.startsWith("get")) {
            return fail(401, "请先登录");
        }
        d = d != null ? d : dnaOf(id(archive), p.containsKey("use"));
        switch (name) {
            case "addChildrenDna": {
                JsonObject answer = create("childrenDna", fields(p), new ArrayList<>(), ep.data);
                List<JsonObject> made = records("childrenDna");
                made.get(made.size() - 1).addProperty("status", 2);
                made.get(made.size() - 1).addProperty("isEnd", 0);
                archive.addProperty("status", 2);
                return answer;
            }
            case "getChildrenArchivesDnaById": {
                // 档案连同它进行中的 DNA 申请（历史档案 use：id 为所选的那条申请）
                JsonObject out = archive.deepCopy();
                // 与它的照片（SetUpInFragment、CompleteArchivesFragment 读 childrenImgs 的 img_url）
                out.add("childrenImgs", childrenImgs(archive));
                if (d != null) {
                    JsonObject vo = d.deepCopy();
                    for (String[] st : DNA_B) {
                        if (same(d.get("status"), st[0])) {
                            vo.addProperty("statusName", id(d.get("isEnd")) == 1 ? "已终止" : st[1]);
                            vo.addProperty("statusExplain", id(d.get("isEnd")) == 1 ? "防丢服务已终止" : st[2]);
                        }
                    }
                    // 已建档的防伪标
                    vo.addProperty("dnaStatus", id(d.get("status")) == 8 ? 5 : 0);
                    out.add("childrenDnaVo", vo);
                }
                return ok(shaper.conv(out, ep.data, 0));
            }
            case "addChildrenArchiveschildIdNumber":
                archive.addProperty("childIdNumber", p.get("childIdNumber"));
                return ok(null);
            case "getChildrenArchiveschildIdNumber": {
                JsonObject o = new JsonObject();
                o.addProperty("status", !str(archive.get("childIdNumber")).isEmpty());
                return ok(shaper.conv(o, ep.data, 0));
            }
            case "scanQrcode":
                // 签收采集包：扫包上的样本编号，记下回寄期限（签收起 7 天）
                if (d == null || id(d.get("status")) != 4) {
                    return fail(400, "采集包尚未寄出");
                }
                if (!same(d.get("sampleNum"), p.get("frontCode"))) {
                    return fail(400, "不是寄给这个档案的采集包");
                }
                if (d.has("signTime")) {
                    return fail(400, "采集包已签收，请扫描服务协议上的档案二维码核实");
                }
                d.addProperty("signTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                        .format(new Date(System.currentTimeMillis() + 7 * 86400000L)));
                return ok(new JsonPrimitive("签收成功"));
            case "uploadAgreementImg": {
                List<String> img = save(parts);
                if (img.isEmpty() || d == null) {
                    return fail(img.isEmpty() ? 400 : 404, img.isEmpty() ? "请上传无偿建档存储服务协议" : "DNA 申请不存在");
                }
                d.addProperty("voucher", img.get(0));
                if (id(d.get("status")) == 4 && d.has("signTime")) {
                    d.addProperty("status", 5);
                }
                return ok(null);
            }
            case "addChildrenDnaReceipt":
                if (d == null || id(d.get("status")) != 5) {
                    return fail(400, "当前不能回寄下单");
                }
                d.addProperty("status", 6);
                d.addProperty("receiptTime", now());
                return ok(null);
            case "authorize": {
                List<String> img = save(parts);
                if (d == null || id(d.get("entrustStatus")) != 1 || img.isEmpty()) {
                    return fail(400, img.isEmpty() ? "请上传授权书" : "当前不能授权检测");
                }
                d.addProperty("entrustImg", img.get(0));
                d.addProperty("entrustTime", p.get("entrustTime"));
                d.addProperty("entrustStatus", 2);
                return ok(null);
            }
            case "getDnaImgByCid":
                // 实验室的检测报告（图片）的地址
                return d == null || !d.has("dnaImg") ? fail(400, "检测中，请等待检测完成！")
                        : ok(new JsonPrimitive(System.getProperty("guardian.server.url") + "img/" + str(d.get("dnaImg"))));
            default:
                // 终止防丢服务
                if (d == null) {
                    return fail(404, "DNA 申请不存在");
                }
                d.addProperty("isEnd", 1);
                d.addProperty("endTime", now());
                archive.addProperty("status", 1);
                archive.addProperty("dnaStatus", 0);
                return ok(null);
        }
    }

    /** 档案 cid 的 DNA 申请：进行中的（未终止的最后一条），或 ended 时最后终止的一条 */
    private JsonObject dnaOf(long cid, boolean ended) {
        JsonObject last = null;
        for (JsonObject r : records("childrenDna")) {
            if (id(r.get("cid")) == cid && id(r.get("isEnd")) == (ended ? 1 : 0)) {
                last = r;
            }
        }
        return last;
    }

    /**
     * 快递单的轨迹（A、B 的 DNA 服务共用）：这里只有后台寄出采样包、会员寄回样本两件事，各记在 DNA 申请上；
     * 寄回的时间在 backTime 字段（B 回寄下单时记 receiptTime，A 填单号时记 returnTime）
     */
    private JsonObject courierTrace(String no, String backTime, String outDesc, String backDesc, Ep ep) {
        for (JsonObject d : records("childrenDna")) {
            boolean out = same(d.get("logistics"), no);
            if (out || same(d.get("returnOddNum"), no)) {
                JsonObject step = new JsonObject();
                step.addProperty("billCode", no);
                step.addProperty("desc", out ? outDesc : backDesc);
                step.add("optTime", d.get(out ? "shipTime" : backTime));
                JsonArray trace = new JsonArray();
                trace.add(step);
                JsonObject e = new JsonObject();
                e.addProperty("billCode", no);
                e.addProperty("optType", "已发出");
                e.add("traceList", trace);
                return ok(shaper.conv(e, ep.data, 0));
            }
        }
        return fail(404, "没有这个运单");
    }

    /** 首页的安全指数：进行中的 DNA 申请走到哪一步；没有的为 10 */
    private int pointer(long cid) {
        JsonObject d = dnaOf(cid, false);
        switch (d == null ? 0 : (int) id(d.get("status"))) {
            case 2:
                return 20;
            case 3:
                return 26;
            case 4:
                return d.has("signTime") ? 53 : 31;
            case 5:
                return 53;
            case 6:
                return d.has("returnOddNum") ? 85 : 60;
            case 8:
                return str(record(cid).get("childIdNumber")).isEmpty() ? 91 : 100;
            default:
                return 10;
        }
    }

    /** 后台审核通过 B 的 DNA 申请并寄出采集包（应用里没有这两步的请求）：带运单号与包上的样本编号 */
    synchronized void shipKit(long cid, String waybill) {
        JsonObject d = dnaOf(cid, false);
        if (d != null && id(d.get("status")) <= 3) {
            d.addProperty("status", 4);
            d.addProperty("logistics", waybill);
            d.addProperty("shipTime", now());
            d.addProperty("sampleNum", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + (++seq));
        }
    }

    /** 实验室做完会员授权的 DNA 检测，上传报告图片（应用里没有这一步的请求） */
    synchronized void reportDna(long cid, byte[] jpeg) {
        JsonObject d = dnaOf(cid, false);
        if (d != null && id(d.get("entrustStatus")) == 2) {
            String n = (++seq) + ".jpg";
            files.put(n, jpeg);
            d.addProperty("dnaImg", n);
            d.addProperty("entrustStatus", 4);
        }
    }

    /** 实验室收到 B 的回寄样本并入库（应用里没有这一步的请求）：档案完成，可授权检测 */
    synchronized void storeDna(long cid) {
        JsonObject d = dnaOf(cid, false);
        if (d != null && id(d.get("status")) == 6) {
            d.addProperty("status", 8);
            d.addProperty("entrustStatus", 1);
            record(cid).addProperty("status", 5);
            record(cid).addProperty("dnaStatus", 8);
        }
    }

    /** 我的 memberProgramRecord 记录（content 为会员或功能的 id），取名称、图标、去处；已不存在的略过 */
    private List<JsonObject> recentlyUsed() {
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        List<JsonObject> rs = records("memberProgramRecord");
        for (int i = rs.size() - 1; i >= 0; i--) {
            JsonObject r = rs.get(i);
            JsonObject target = record(id(r.get("content")));
            boolean owner = id(r.get("type")) == 1;
            if (id(r.get("mid")) != me || target == null || owner != "member".equals(str(target.get("@kind")))
                    || !seen.add(str(r.get("type")) + "/" + str(r.get("content")))) {
                continue;
            }
            JsonObject v = new JsonObject();
            v.add("type", r.get("type"));
            v.add("contentOriginal", r.get("content"));
            v.add("content", owner ? r.get("content") : target.get("url"));
            v.add("name", target.get(owner ? "nickName" : "name"));
            v.add("icon", target.get(owner ? "headPortrait" : "icon"));
            out.add(v);
        }
        return out;
    }

    /**
     * 由关注记录算出的会员名单，都不含我，按我关注的人中关注了他的人数排（同数新会员在前），mutual 为我与他的关系。
     * Recommend：我还没关注的会员；HisRecommend：listAllConcern 为 type 1 我和他都关注的人、type 2 他的粉丝关注的人，
     * listNotConcern 为他关注而我没关注的人；DropdownMemberMore（你可能认识的人）：我没关注、而我关注的人关注了他，
     * 或他关注了我，或在我的通讯录（addressBook 的手机号）里
     */
    private JsonObject acquaint(String name, Map<String, String> p, Type data) {
        Set<Long> mine = follows(me), his = follows(id(p.get("hisMid"))), hisFansFollow = new HashSet<>();
        Map<Long, Integer> known = new HashMap<>();
        for (JsonObject r : records("mediaMemberFollow")) {
            if (mine.contains(id(r.get("mid")))) {
                known.merge(id(r.get("followMid")), 1, Integer::sum);
            }
            if (follows(id(r.get("mid"))).contains(id(p.get("hisMid")))) {
                hisFansFollow.add(id(r.get("followMid")));
            }
        }
        List<JsonObject> members = new ArrayList<>(records("member"));
        java.util.Collections.reverse(members);
        members.sort(java.util.Comparator.comparing(m -> -known.getOrDefault(id(m), 0)));
        List<JsonObject> all = new ArrayList<>(), rec = new ArrayList<>();
        String book = p.getOrDefault("addressBook", "");
        for (JsonObject m : members) {
            long id = id(m);
            boolean inBook = !str(m.get("phone")).isEmpty() && book.contains(str(m.get("phone")));
            JsonObject v = m.deepCopy();
            // 你可能认识的人按 KnowBean 的读法：1 相互粉丝 2 我关注的 3 关注我的 4 陌生人
            boolean fan = follows(id).contains(me);
            v.addProperty("mutual", !name.endsWith("DropdownMemberMore") ? mutual(id)
                    : mine.contains(id) ? (fan ? 1 : 2) : fan ? 3 : 4);
            v.addProperty("isAddressBook", inBook);
            if (id == me || id == id(p.get("hisMid"))) {
                continue;
            }
            if (name.endsWith("HisRecommend")) {
                if ("1".equals(p.get("type")) ? mine.contains(id) && his.contains(id) : hisFansFollow.contains(id)) {
                    all.add(v);
                } else if (his.contains(id) && !mine.contains(id)) {
                    rec.add(v);
                }
            } else if (!mine.contains(id) && (name.endsWith("Recommend") || known.containsKey(id) || inBook
                    || follows(id).contains(me))) {
                rec.add(v);
            }
        }
        List<String> lists = shaper.listFields(data);
        int size = num(p, 20, "pageSize"), page = Math.max(1, num(p, 1, "pageIndex"));
        List<JsonObject> paged = name.endsWith("HisRecommend") ? all : rec;
        int total = paged.size(), pages = (total + size - 1) / size;
        JsonObject o = new JsonObject();
        o.add(lists.get(0), array(paged.subList(Math.min((page - 1) * size, total), Math.min(page * size, total))));
        if (lists.size() > 1) {
            o.add(lists.get(1), array(rec));
        }
        o.addProperty("total", total);
        o.addProperty("totalPages", pages);
        o.addProperty("pageTotal", pages);
        o.addProperty("isLastPage", page >= pages);
        return ok(shaper.conv(o, data, 0));
    }

    /** who 关注的会员 */
    private Set<Long> follows(long who) {
        Set<Long> out = new HashSet<>();
        for (JsonObject r : records("mediaMemberFollow")) {
            if (id(r.get("mid")) == who) {
                out.add(id(r.get("followMid")));
            }
        }
        return out;
    }

    /** 我与他的关系：1 已关注，2 互相关注，3 未关注 */
    private int mutual(long his) {
        return !follows(me).contains(his) ? 3 : follows(his).contains(me) ? 2 : 1;
    }

    /** 我的收藏：频道帖子（mediaId 1）或周边动态，新收藏的在前；条目即所收藏的帖子（周边条目的 wmid 为帖子 id） */
    private JsonObject collects(boolean channel, Type data) {
        JsonArray list = new JsonArray();
        List<JsonObject> rs = records("mediaCollect");
        for (int i = rs.size() - 1; i >= 0; i--) {
            JsonObject post = id(rs.get(i).get("mid")) == me ? record(id(rs.get(i).get("wmid"))) : null;
            if (post != null && (id(post.get("mediaId")) == 1 || ownerPost(post)) == channel) {
                JsonObject x = channel && ownerPost(post) ? personalItem(post.deepCopy(), post) : post.deepCopy();
                x.add("wmid", post.get("id"));
                list.add(x);
            }
        }
        return onePage(list, data);
    }

    /** 号主（绑定了频道的会员）所发的个人帖子（mediaId 2，不是草稿）：瀑布流里与频道帖子并列，频道帖子才是 isChannel 1 */
    private boolean ownerPost(JsonObject post) {
        if (id(post.get("mediaId")) != 2 || "1".equals(str(post.get("status")))) {
            return false;
        }
        for (JsonObject r : records("channelMemberBind")) {
            if (id(r.get("mid")) == id(post.get("mid"))) {
                return true;
            }
        }
        return false;
    }

    /** 瀑布流条目（ChannelMediaBean）里的个人帖子：isChannel 0（点开即帖子详情），标题（remark）即正文，封面（image）即首个资源 */
    private JsonObject personalItem(JsonObject item, JsonObject post) {
        item.addProperty("isChannel", 0);
        item.addProperty("remark", str(post.get("content")));
        JsonElement rs = post.get("mediaResources");
        JsonObject first = rs != null && rs.isJsonArray() && rs.getAsJsonArray().size() > 0
                ? record(id(rs.getAsJsonArray().get(0))) : null;
        if (first != null) {
            item.add("image", first.get("url"));
        }
        return item;
    }

    /** 平台二维码的 json，不是 json 对象则 null */
    private static JsonObject platformJson(String json) {
        try {
            return com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** 兑换码对应的兑换记录：首次扫到时从兑换申请目录取出存入 */
    private JsonObject exchange(String frontCode) {
        JsonObject r = find("mdExchangeRecord", "@frontCode", frontCode);
        for (String[] x : VOLUNTEER_EXCHANGES) {
            if (r == null && x[0].equals(frontCode)) {
                r = new JsonObject();
                String[] keys = {"@frontCode", "username", "type", "exchangeValue", "money", "name"};
                for (int i = 0; i < keys.length; i++) {
                    r.addProperty(keys[i], x[i]);
                }
                r.addProperty("state", "0");
                r.addProperty("mid", 0);
                insert("mdExchangeRecord", r);
                r.add("addTime", r.get("createTime"));
            }
        }
        return r;
    }

    /** 卡包里的券的状态：-1 可用，0 已过期（过了有效期 endTime），1 已删除，2 已使用（门店核销） */
    private static int cardState(JsonObject card) {
        String end = str(card.get("endTime"));
        return card.has("@deleted") ? 1 : card.has("@used") ? 2
                : !end.isEmpty() && end.compareTo(new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT).format(new Date())) < 0 ? 0 : -1;
    }

    /** 我与该频道的绑定，没有则 null */
    /** 我领到的这张券的张数 */
    private int received(long voucher) {
        int n = 0;
        for (JsonObject r : records("memberCardBag")) {
            n += me != 0 && id(r.get("mid")) == me && id(r.get("cardVoucherId")) == voucher ? 1 : 0;
        }
        return n;
    }

    private JsonObject binding(long channel) {
        for (JsonObject r : records("channelMemberBind")) {
            if (id(r.get("mid")) == me && id(r.get("channelMasterUserId")) == channel) {
                return r;
            }
        }
        return null;
    }

    /** 我与 his 之间的私信，旧的在前，连同对方的昵称、头像 */
    private JsonObject conversation(long his, Type data) {
        JsonObject him = record(his);
        if (him == null || !"member".equals(str(him.get("@kind")))) {
            return fail(404, "用户不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : records("letter")) {
            long from = id(r.get("mid")), to = id(r.get("receviemid"));
            if (from == me && to == his || from == his && to == me) {
                list.add(r);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("hisNickName", him.get("nickName"));
        o.add("hisIcons", him.get("icons"));
        return ok(shaper.conv(o, data, 0));
    }

    /**
     * 我的积分统计（第一次用到时建立：0 级，100 经验升级）；sign 为真时签到：当天第一次加 SIGN_POINTS 积分和经验，
     * 昨天签过则连续天数加一
     */
    private JsonObject sign(boolean sign, Type data) {
        JsonObject g = null;
        for (JsonObject r : records("memberSignStatistical")) {
            g = id(r.get("mid")) == me ? r : g;
        }
        if (g == null) {
            g = new JsonObject();
            g.addProperty("level", 0);
            g.addProperty("maxLevel", 10);
            g.addProperty("experience", 100);
            g.addProperty("integral", 0);
            g.addProperty("currentExperience", 0);
            g.addProperty("continuousDay", 0);
            insert("memberSignStatistical", g);
        }
        String today = day(0), last = str(g.get("signDay"));
        boolean first = !today.equals(last);
        if (!sign) {
            g.addProperty("isTodaySign", first ? 0 : 1);
            return ok(shaper.conv(g, data, 0));
        }
        if (first) {
            g.addProperty("continuousDay", day(-1).equals(last) ? g.get("continuousDay").getAsInt() + 1 : 1);
            g.addProperty("integral", g.get("integral").getAsInt() + SIGN_POINTS);
            g.addProperty("currentExperience", g.get("currentExperience").getAsInt() + SIGN_POINTS);
            g.addProperty("signDay", today);
            points("每日签到", SIGN_POINTS);
        }
        JsonObject o = new JsonObject();
        o.addProperty("isTodaySign", first);
        o.addProperty("updateIntegral", first ? SIGN_POINTS : 0);
        o.add("continuousDay", g.get("continuousDay"));
        return ok(shaper.conv(o, data, 0));
    }

    /** 记一笔积分变动（积分明细 memberSignReward：moneyType 2 积分，money 带正负号） */
    private void points(String content, int money) {
        JsonObject r = new JsonObject();
        r.addProperty("moneyType", 2);
        r.addProperty("content", content);
        r.addProperty("money", (money > 0 ? "+" : "") + money);
        r.addProperty("addTime", now());
        insert("memberSignReward", r);
    }

    /**
     * 分组：两个固定分组（1 未分组，2 推荐关注：GroupDialog、EditGroupFragment 按这两个 id 和名字处理）和我建的这一类分组
     */
    private JsonObject groups(String type) {
        // 各组的人数（count）：我这一类（mediaId）的关注里分进该组的，没分过组的算未分组
        Map<Long, Integer> counts = new HashMap<>();
        for (JsonObject r : records("mediaMemberFollow")) {
            if (id(r.get("mid")) == me && same(r.get("mediaId"), type)) {
                counts.merge(Math.max(1, id(r.get("gid"))), 1, Integer::sum);
            }
        }
        JsonArray fixed = new JsonArray();
        String[] names = {"未分组", "推荐关注"};
        for (int i = 0; i < names.length; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("id", i + 1);
            g.addProperty("name", names[i]);
            g.addProperty("count", counts.getOrDefault(i + 1L, 0));
            fixed.add(g);
        }
        JsonArray own = new JsonArray();
        for (JsonObject r : records("mediaMemberGroup")) {
            if (id(r.get("mid")) == me && same(r.get("type"), type)) {
                JsonObject g = r.deepCopy();
                g.addProperty("count", counts.getOrDefault(id(r), 0));
                own.add(g);
            }
        }
        JsonObject o = new JsonObject();
        o.add("defaultGroup", fixed);
        o.add("memberGroup", own);
        return o;
    }

    /** 综合搜索：含关键字的会员、帖子（动态）、亲情照片、预警（频道帖子这里没有）；登录时记入我的搜索历史 */
    private JsonObject searchAll(String content) {
        String needle = content == null ? "" : content.trim().toLowerCase(Locale.ROOT);
        String[][] lists = {{"memberList", "member"}, {"mediaSurroundingList", "media"}, {"familyPhotoList", "familyPhoto"},
                {"warningList", "warning"}, {"mediaChannelList", ""}};
        JsonObject o = new JsonObject();
        for (String[] l : lists) {
            JsonArray found = new JsonArray();
            for (JsonObject r : l[1].isEmpty() || needle.isEmpty() ? new ArrayList<JsonObject>() : records(l[1])) {
                if (text(r).contains(needle)) {
                    found.add(r);
                }
            }
            o.add(l[0], found);
        }
        if (me != 0 && !needle.isEmpty()) {
            JsonObject h = new JsonObject();
            h.addProperty("content", content.trim());
            insert("memberSearch", h);
        }
        return o;
    }

    /** who 关注的人（fans 为假，各带 followMid）或关注 who 的人：这些会员本人连同各自的粉丝数（fsCount，B 读 fansCount）与 mediaId（绑了频道的 1，否则 2：B 点头像据此去频道主页或个人主页），所问的一页放进答复的第一个列表；
     *  各带我与他的关系 mutual：B 的读法即 mutual()；A 的会员主页（问时带 mid）读 1 已关注、2 未关注，A 自己的关注与粉丝读 2 互相关注、1 不是 */
    private JsonObject people(long who, boolean fans, boolean a, Map<String, String> p, Type data) {
        JsonArray list = new JsonArray();
        for (JsonObject r : records("mediaMemberFollow")) {
            JsonObject m = record(id(r.get(fans ? "mid" : "followMid")));
            if (id(r.get(fans ? "followMid" : "mid")) == who && m != null) {
                JsonObject v = m.deepCopy();
                int followers = 0;
                for (JsonObject x : records("mediaMemberFollow")) {
                    followers += id(x.get("followMid")) == id(m) ? 1 : 0;
                }
                v.addProperty("fsCount", followers);
                v.addProperty("fansCount", followers);
                v.addProperty("mediaId", find("channelMemberBind", "mid", String.valueOf(id(m))) != null ? 1 : 2);
                int mu = mutual(id(m));
                v.addProperty("mutual", !a ? mu : p.containsKey("mid") ? (mu == 3 ? 2 : 1) : (mu == 2 ? 2 : 1));
                if (!fans) {
                    v.addProperty("followMid", id(m));
                }
                list.add(v);
            }
        }
        return ok(shaper.conv(pageOf(list, p, shaper.listFields(data).get(0)), data, 0));
    }

    /** 整个列表作一页答复（总数、页数 1、已是最后一页） */
    /** 常见问题（FAQ）的条目，按 sort 排 */
    private static JsonArray faqs() {
        JsonArray faqs = new JsonArray();
        for (int i = 0; i < FAQ.length; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("id", i + 1);
            q.addProperty("sort", i);
            q.addProperty("title", FAQ[i][0]);
            q.addProperty("solution", FAQ[i][1]);
            faqs.add(q);
        }
        return faqs;
    }

    /** 所问的一页（pageIndex 0 与 1 都是第一页；末页之后是空页），装在 field 里，带总数与页数 */
    private static JsonObject pageOf(JsonArray list, Map<String, String> p, String field) {
        int size = num(p, 20, "pageSize"), page = Math.max(1, num(p, 1, "pageIndex")), pages = (list.size() + size - 1) / size;
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, list.size()); i++) {
            slice.add(list.get(i));
        }
        JsonObject o = new JsonObject();
        o.add(field, slice);
        o.addProperty("total", list.size());
        o.addProperty("totalPages", pages);
        o.addProperty("isLastPage", page >= pages);
        return o;
    }

    private JsonObject onePage(JsonArray list, Type data) {
        JsonObject o = new JsonObject();
        o.add(shaper.listFields(data).get(0), list);
        o.addProperty("total", list.size());
        o.addProperty("totalPages", 1);
        o.addProperty("pageTotal", 1);
        o.addProperty("isLastPage", true);
        return ok(shaper.conv(o, data, 0));
    }

    /**
     * 发帖：新帖可评论、可转发、可点赞（isNotComment、isNotForward、isNotPraiseState 为 1），带上传的资源（rids）；状态 1 为草稿，草稿箱另记一条（type 1 动态，media 指向帖子）
     */
    private JsonObject addMedia(Map<String, String> p, List<Part> parts, Type data) {
        List<JsonObject> posts = records("media");
        int before = posts.size();
        JsonObject answer = create("media", fields(p), parts, data);
        if (posts.size() > before) {
            JsonObject post = posts.get(posts.size() - 1);
            if (!post.has("phoneModel") && deviceModel.get() != null) {
                post.addProperty("phoneModel", deviceModel.get());
            }
            post.addProperty("isNotComment", 1);
            post.addProperty("isNotForward", 1);
            post.addProperty("isNotPraiseState", 1);
            // 个人所发即周边动态：mediaId 2（频道帖子为 1），头像打开发帖人的个人主页
            if (!post.has("mediaId")) {
                post.addProperty("mediaId", 2);
            }
            // 转发：forward 即被转发的帖子
            post.add("forward", post.get("forwardId"));
            JsonObject original = record(id(post.get("forwardId")));
            JsonObject author = original == null ? null : record(id(original.get("mid")));
            if (original != null && !original.has("remark")) {
                // 转发里显示的原帖文字：@作者：原文
                original.addProperty("remark", "@" + (author == null ? "" : str(author.get("nickName"))) + "：" + str(original.get("content")));
            }
            // rids：已上传资源的 id 数组，帖子的 mediaResources 即这些资源
            String rids = p.get("rids");
            if (rids != null && rids.trim().startsWith("[")) {
                post.add("mediaResources", com.google.gson.JsonParser.parseString(rids));
            }
            if ("1".equals(p.get("status"))) {
                JsonObject draft = new JsonObject();
                draft.addProperty("type", 1);
                draft.add("media", post.get("id"));
                insert("mediaDraft", draft);
            }
            // 从草稿箱打开再发出或再存（id 为我的草稿帖子）：新帖代替那条草稿
            JsonObject old = record(id(p.get("id")));
            if (old != null && old != post && "media".equals(str(old.get("@kind"))) && id(old.get("mid")) == me
                    && "1".equals(str(old.get("status")))) {
                posts.remove(old);
                records("mediaDraft").removeIf(d -> id(d.get("media")) == id(old));
                reindex();
            }
        }
        return answer;
    }

    /** 行政区划（只收几处）：{id, 上级 id, 名称[, 区县中心纬度, 经度]} */
    private static final String[][] REGIONS = {{"110000", "0", "北京市"}, {"110100", "110000", "北京市"},
            {"110101", "110100", "东城区", "39.9288", "116.4164"}, {"110105", "110100", "朝阳区", "39.9215", "116.4435"},
            {"440000", "0", "广东省"}, {"440100", "440000", "广州市"}, {"440106", "440100", "天河区", "23.1247", "113.3612"},
            {"330000", "0", "浙江省"}, {"330100", "330000", "杭州市"}, {"330106", "330100", "西湖区", "30.2595", "120.1300"}};

    /**
     * 逆地理编码（百度 reverse_geocoding 的应答格式）：取中心在约 50 公里内最近的区县；没有则 status 1（无结果）
     */
    static JsonObject reverseGeocode(String location) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        String[] ll = location == null ? new String[0] : location.split(",");
        double lat, lng, best = 0.5;
        try {
            lat = Double.parseDouble(ll[0].trim());
            lng = Double.parseDouble(ll[1].trim());
        } catch (RuntimeException e) {
            return answer;
        }
        // Only the few districts listed in REGIONS can be matched. Baidu's reverse geocoding
        // answers for any location it covers, so most real coordinates get status 1 from this
        // stub.
        for (String[] d : REGIONS) {
            double dist = d.length < 5 ? best : Math.hypot(Double.parseDouble(d[3]) - lat, Double.parseDouble(d[4]) - lng);
            if (dist < best) {
                best = dist;
                String city = region(d[1]), province = region(parentOf(d[1]));
                JsonObject at = new JsonObject(), parts = new JsonObject(), result = new JsonObject();
                at.addProperty("lat", lat);
                at.addProperty("lng", lng);
                parts.addProperty("province", province);
                parts.addProperty("city", city);
                parts.addProperty("district", d[2]);
                result.add("location", at);
                result.addProperty("formatted_address", province + city + d[2]);
                result.add("addressComponent", parts);
                answer.addProperty("status", 0);
                answer.add("result", result);
            }
        }
        return answer;
    }

    private static String region(String id) {
        for (String[] r : REGIONS) {
            if (r[0].equals(id)) {
                return r[2];
            }
        }
        return "";
    }

    private static String parentOf(String id) {
        for (String[] r : REGIONS) {
            if (r[0].equals(id)) {
                return r[1];
            }
        }
        return "";
    }

    /** 上级下的区划（上级 0：省） */
    private static JsonArray regions(String parent) {
        JsonArray a = new JsonArray();
        for (String[] r : REGIONS) {
            if (r[1].equals(parent == null || parent.isEmpty() ? "0" : parent)) {
                JsonObject o = new JsonObject();
                o.addProperty("cityId", Integer.parseInt(r[0]));
                o.addProperty("name", r[2]);
                a.add(o);
            }
        }
        return a;
    }

    /**
     * 家庭：建档即建家庭（家庭 id 取档案 id），建档人是它的第一位成员、全部权限（allow 2），称呼（named）即所选关系的；
     * 邀请的亲属记在同一家庭，只可查看（allow 0）；权限、关系与称呼按家庭与成员修改
     */
    private JsonObject family(String kind, String name, Map<String, String> f, Type data) {
        JsonObject branch = null;
        for (JsonObject r : records("childrenFamily")) {
            branch = same(r.get("fid"), f.get("fid")) && same(r.get("mid"), f.get("mid")) ? r : branch;
        }
        if (name.startsWith("upFamilyBranch")) {
            if (branch == null) {
                return fail(404, "记录不存在");
            }
            for (String k : name.endsWith("Allow") ? new String[]{"allow"} : new String[]{"relation", "named"}) {
                branch.addProperty(k, f.get(k));
            }
            return ok(null);
        }
        if (name.equals("addChildrenFamily")) {
            if (branch != null) {
                return fail(400, "该用户已是家庭成员");
            }
            branch = obj(f);
            branch.addProperty("cid", f.get("fid"));
            branch.addProperty("allow", 0);
            insert("childrenFamily", branch);
            return ok(null);
        }
        JsonObject child = insert(kind, obj(f));
        child.addProperty("fid", id(child));
        branch = new JsonObject();
        branch.addProperty("fid", id(child));
        branch.addProperty("cid", id(child));
        branch.add("relation", child.get("relation"));
        int relation = (int) id(child.get("relation"));
        branch.addProperty("named", relation >= 1 && relation <= RELATIONS.length ? RELATIONS[relation - 1] : "");
        branch.addProperty("allow", 2);
        branch.addProperty("created", 1);
        child.addProperty("familyBranchId", id(insert("childrenFamily", branch)));
        return ok(shaper.conv(child, data, 0));
    }

    /** 首页显示的宝贝的 id：我选的（还在我家庭里时），否则最新的；没有孩子为 0 */
    private long shown(List<JsonObject> kids) {
        JsonObject mine = byId.get(me);
        for (JsonObject c : kids) {
            if (mine != null && same(c.get("id"), str(mine.get("@showCid")))) {
                return id(c);
            }
        }
        return kids.isEmpty() ? 0 : id(kids.get(0));
    }

    /** 与孩子的关系 1 至 8 的称呼（应用的 relatives_appellation） */
    private static final String[] RELATIONS = {"爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "其他亲属", "监护人"};

    /**
     * 我所在家庭的孩子（档案），新加入的在前：各带我在该家庭里的记录（familyBranchId）、权限、关系、称呼、是否建档人；
     * status 在防丢服务中为服务的状态（2 起），否则为资料是否完善（姓名、性别、生日都有为 1）
     */
    private List<JsonObject> children() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : records("childrenFamily")) {
            JsonObject child = me == 0 || id(b.get("mid")) != me ? null : record(id(b.get("fid")));
            if (child != null && "childrenArchives".equals(str(child.get("@kind")))) {
                JsonObject v = child.deepCopy();
                v.add("familyBranchId", b.get("id"));
                for (String k : new String[]{"allow", "relation", "named", "created"}) {
                    v.add(k, b.has(k) ? b.get(k) : new JsonPrimitive(0));
                }
                if (id(v.get("status")) <= 1) {
                    v.addProperty("status", str(v.get("name")).isEmpty() || id(v.get("gender")) == 0 || str(v.get("birthday")).isEmpty() ? 0 : 1);
                }
                // 超级管理员（superAdmin）：建档人在这个家庭里的称呼
                for (JsonObject c : records("childrenFamily")) {
                    if (same(c.get("fid"), str(b.get("fid"))) && id(c.get("created")) == 1) {
                        v.add("superAdmin", c.get("named"));
                    }
                }
                out.add(0, v);
            }
        }
        return out;
    }

    /** "yyyy-MM-dd HH:mm[:ss]" 的时刻以秒计（读秒的字段），不是时刻的为 0 */
    private static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private boolean codeOk(String phone, Map<String, String> p) {
        String code = phone == null ? null : codes.get(phone);
        return code != null && code.equals(p.get("yzm"));
    }

    private JsonObject login(JsonObject m, Type data) {
        if (m.has("@token")) {
            // 这次登录顶掉的会话（memberLogin/getMemberLoginFindByMid 据此答被踢下线）
            m.add("@replacedToken", m.get("@token"));
        }
        m.addProperty("@token", newToken());
        JsonElement answer = shaper.conv(view(m), data, 0);
        m.addProperty("lastLoginDate", now());
        return ok(answer);
    }

    /** 登录时所在的省、市记在会员上（后台按它投放登录后的弹窗） */
    private static void loginPlace(JsonObject m, Map<String, String> p) {
        for (String k : new String[]{"province", "city"}) {
            if (p.get(k) != null && !p.get(k).isEmpty()) {
                m.addProperty(k, p.get(k));
            }
        }
    }

    /** 会员记录连同 token（LoginBean 读 token 与 userInfo） */
    private JsonObject view(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.addProperty("token", str(m.get("@token")));
        return v;
    }

    private String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    // ---------------------------------------------------------------- version A (ccser.api.Api)

    /** A 的接口：返回的 bean 本身即信封（status、code、msg），数据是它的 data 字段 */
    private static final String OLDER_API = "com.evrinix.ccser.api.Api";
    /** A 的接口表：同一路径由 A 请求时按 A 的 bean 作答，记录是同一存储 */
    private final Map<String, List<Ep>> olderEps = new HashMap<>();
    /** 本次请求是否 A 所发（LocalServer 按请求头设置） */
    final ThreadLocal<Boolean> older = ThreadLocal.withInitial(() -> false);
    /** 本次请求的应用版本（请求头 app-version，LocalServer 设置） */
    final ThreadLocal<String> appVersion = new ThreadLocal<>();
    /** 本次请求的机型（请求头 device-model）：帖子未带 phoneModel 时记为发帖的机型 */
    final ThreadLocal<String> deviceModel = new ThreadLocal<>();
    /** 验证码多少秒后可以重发 */
    private static final int RESEND_SECONDS = 60;

    /**
     * A 读的后台文字（profile/getProfile 按 type 取；后台维护，应用里没有建它的请求）：协议与说明的 HTML（客服电话与 B 同取 SETTINGS）；
     * 已找回的人数（retrieveQuantity）由预警算出
     */
    private static final String[][] OLDER_PROFILES = {{"1", "<p>儿童的照片与资料只用于寻找走失儿童，不向第三方提供。</p>"},
            {"2", "<p>感谢金由发布人自愿设置，孩子找回后支付给提供关键线索的人。</p>"},
            {"3", "<p>发布预警即承诺所填信息真实，虚假预警将被追究责任。</p>"},
            {"6", "<p>注册即同意遵守本平台的用户协议。</p>"}, {"7", "<p>本应用内容受法律保护，未经许可不得转载。</p>"},
            {"8", "<p>守护者：帮助家长寻找走失儿童的公益平台。</p>"},
            {"9", "<p>DNA 建档：提交申请后寄送采样盒，采样寄回后入库比对。</p>"},
            {"dnaExplain", "<p>DNA 信息只用于走失儿童比对。</p>"}};

    /** DNA 申请的状态（status 2 起）：{状态名, 说明} */
    private static final String[][] DNA_STATUS = {{"", ""}, {"", ""}, {"待发货", "采样盒将在 3 个工作日内寄出"},
            {"待签收", "采样盒已寄出，请注意查收"}, {"待回寄", "请按说明采样后寄回"}, {"已回寄", "样本已寄回，等待入库"},
            {"已拒绝", "申请未通过，请联系客服"}, {"已入库", "DNA 信息已入库"}};

    /** A 的 bean 的 data 字段类型（没有 data 的如 CommonSucBean 只答成功） */
    private static Type olderData(Type bean) {
        for (Class<?> c = Shaper.raw(bean); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField("data").getGenericType();
            } catch (NoSuchFieldException e) {
                // 看父类
            }
        }
        return Object.class;
    }

    /** A 的 bean 另要数据的：验证码的重发间隔、注册所得会员、是否已存在 */
    private JsonObject olderSpecial(String kind, String name, Map<String, String> p, List<Part> parts, Ep ep) {
        JsonObject jobs = olderJobs(kind, name, p, parts, ep);
        if (jobs != null) {
            return jobs;
        }
        if ((kind + "/" + name).equals("childrenDna/authorize")) {
            return olderAuthorize(p, parts);
        }
        JsonObject warning = olderRules(kind + "/" + name, p, ep);
        if (warning != null) {
            return warning;
        }
        if (name.matches("get\\w*IsExist")) {
            JsonObject exist = new JsonObject();
            exist.add("exist", read(kind, name.substring(3), fields(p), Boolean.class).get("data"));
            return ok(shaper.conv(exist, ep.data, 0));
        }
        if (!(kind + "/" + name).matches("sms/sendSms|member/addMember")) {
            return null;
        }
        JsonObject answer = special(kind, name, p, parts, ep);
        if (answer.get("status").getAsBoolean()) {
            JsonObject d = kind.equals("sms") ? new JsonObject() : find("member", "phone", p.get("phone"));
            if (kind.equals("sms")) {
                d.addProperty("re_time", RESEND_SECONDS);
            }
            answer.add("data", shaper.conv(d, ep.data, 0));
        }
        return answer;
    }

    // ---------------------------------------------------------------- version A's jobs: account, feeds, publishing, search, groups, messages

    /** 后台维护的兴趣标签目录（LabelsActivity 所选；应用里只有话题标签的请求 addMediaLabel，兴趣标签没有建它的请求） */
    private static final String[] INTEREST_LABELS = {"亲子", "教育", "安全", "健康", "公益", "旅行"};

    private void olderCatalogs() {
        for (String t : INTEREST_LABELS) {
            JsonObject r = new JsonObject();
            r.addProperty("name", t);
            insert("mediaLabel", r);
        }
    }

    /** A 的账号、动态、发布、搜索与分组、消息另要的答复（各 case 注明）；A 提交的正文先转回文字，看过的消息列表记下 */
    private JsonObject olderJobs(String kind, String name, Map<String, String> p, List<Part> parts, Ep ep) {
        // A 提交的正文是 \\uXXXX 形式（StringOrUnicode.string2Unicode），存文字
        if (p.containsKey("content")) {
            p.put("content", unescape(p.get("content")));
        }
        if (me != 0 && MESSAGE_LISTS.contains(kind + "/" + name)) {
            olderSeen.put(me + "/" + kind, seq);
        }
        switch (kind + "/" + name) {
            case "memberThird/getMemberThird":
            case "memberThird/bindMemberThird":
            case "member/login": {
                // 登录（含微信登录、绑手机后的登录）带上会员所选兴趣标签的名字
                JsonObject answer = kind.equals("member") ? special(kind, name, p, parts, ep) : third(name, p, ep);
                JsonElement d = answer.get("data");
                if (d != null && d.isJsonObject() && d.getAsJsonObject().has("member")) {
                    JsonObject m = d.getAsJsonObject().getAsJsonObject("member");
                    m.add("labels", labelNames(id(m.get("mid"))));
                }
                return answer;
            }
            case "memberThird/validateMemberThird":
                return third(name, p, ep);
            case "city/getParentCitys": {
                // 城市列表：各省份带下级城市（next）
                JsonArray provinces = regions("0");
                for (JsonElement x : provinces) {
                    x.getAsJsonObject().add("next", regions(str(x.getAsJsonObject().get("cityId"))));
                }
                return ok(shaper.conv(provinces, ep.data, 0));
            }
            case "media/addMedia": {
                // A 的话题帖：topicLabels 为所选话题标签 id 的 JSON 数组；帖子记下标签的名字（详情读 topicLabels），id 记在 mediaTopicLabels
                String lids = p.get("topicLabels");
                if (lids != null && lids.trim().startsWith("[")) {
                    JsonArray names = new JsonArray();
                    for (JsonElement lid : com.google.gson.JsonParser.parseString(lids).getAsJsonArray()) {
                        JsonObject label = record(id(lid));
                        if (label != null) {
                            names.add(label.get("name"));
                        }
                    }
                    p.put("mediaTopicLabels", lids);
                    p.put("topicLabels", names.toString());
                }
                return null;
            }
            case "mediaResources/addMediaResources":
                // A 上传帖子的图片与视频（OkGo，不在 Api 里）：答 A 的 MediaResourcesBean（类型 type、地址 url）
                try {
                    return create(kind, fields(p), parts, olderData(Class.forName("com.evrinix.ccser.bean.MediaResourcesBean",
                            false, Backend.class.getClassLoader())));
                } catch (ClassNotFoundException e) {
                    return null;
                }
            case "pay/getAliPayInit":
            case "pay/getWeiPayInit": {
                // 感谢金下单（支付宝、微信支付这里都没有，付款不重建）：订单记下待支付（status 0），由所送的预警与金额（分）算出调起参数；
                // 没有商户的私钥，参数不带签名
                JsonObject w = record(id(p.get("wid")));
                if (me == 0 || w == null || id(w.get("mid")) != me || !p.getOrDefault("thanksGold", "").matches("[1-9]\\d*")) {
                    return fail(me == 0 ? 401 : 400, me == 0 ? "请先登录" : "订单参数有误");
                }
                JsonObject order = new JsonObject();
                order.add("wid", w.get("id"));
                order.addProperty("thanksGold", p.get("thanksGold"));
                order.addProperty("status", 0);
                String no = "TG" + str(insert("payOrder", order).get("id"));
                order.addProperty("outTradeNo", no);
                String yuan = new java.math.BigDecimal(p.get("thanksGold")).movePointLeft(2).toPlainString();
                JsonObject d = new JsonObject();
                d.addProperty("outTradeNo", no);
                // This order string has no app_id and no sign, and Alipay's app payment requires
                // both, so the Alipay SDK cannot complete a payment with it.
                d.addProperty("alipayData", "method=alipay.trade.app.pay&charset=utf-8&biz_content=" + java.net.URLEncoder.encode(
                        "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + yuan + "\",\"subject\":\"感谢金\"}",
                        java.nio.charset.StandardCharsets.UTF_8));
                // prepayid is the local order number, not an id issued by WeChat Pay's unified
                // order, so the WeChat SDK cannot pay with it.
                d.addProperty("prepayid", no);
                d.addProperty("nonceStr", Long.toHexString(random.nextLong()));
                d.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                return ok(shaper.conv(d, ep.data, 0));
            }
            case "pay/payFail": {
                // 没有付成：我的待支付订单撤销（status 2），预警仍待支付
                JsonObject order = find("payOrder", "outTradeNo", p.get("outTradeNo"));
                if (order == null || id(order.get("mid")) != me || id(order.get("status")) != 0) {
                    return fail(me == 0 ? 401 : 404, me == 0 ? "请先登录" : "订单不存在");
                }
                order.addProperty("status", 2);
                return ok(null);
            }
            case "mediaLabel/getMediaLabelByName": {
                // 话题标签的联想：名字含所填文字的标签
                Map<String, String> q = new HashMap<>();
                q.put("keyword", p.get("mediaLabelName"));
                return read(kind, name.substring(3), q, ep.data);
            }
            case "mediaMemberFollow/getMemberFollowInviteAnswerByWmid":
            case "mediaMemberFollow/getMemberFollowFsInviteAnswerByWmid": {
                // 邀请回答的候选：我关注的人（Fs：我的粉丝）；status 2 为已邀请他回答这个帖子，1 为未邀请
                if (me == 0) {
                    return fail(401, "请先登录");
                }
                boolean fans = name.contains("Fs");
                JsonArray people = new JsonArray();
                for (JsonObject r : records("mediaMemberFollow")) {
                    long his = fans ? id(r.get("mid")) : id(r.get("followMid"));
                    if ((fans ? id(r.get("followMid")) : id(r.get("mid"))) == me && record(his) != null) {
                        boolean invited = false;
                        for (JsonObject x : records("mediaInviteAnswer")) {
                            invited |= id(x.get("mid")) == me && same(x.get("wmid"), p.get("wmid")) && id(x.get("inviteMid")) == his;
                        }
                        JsonObject v = record(his).deepCopy();
                        v.addProperty("followMid", his);
                        v.addProperty("status", invited ? 2 : 1);
                        people.add(v);
                    }
                }
                return onePage(people, ep.data);
            }
            case "mediaInfo/getMediaInfo":
            case "mediaInfo/getMediaInfoTotal": {
                // 消息中心各类的未读数（上次看该列表以后来的消息）；Total 为它们的和（首页的消息角标）
                if (me == 0) {
                    return fail(401, "请先登录");
                }
                JsonObject counts = new JsonObject();
                String[][] kinds = {{"mediaRemindInfo", "mediaRemindInfo"}, {"mediaCommentInfo", "mediaComment"},
                        {"mediaPraiseInfo", "mediaPraise"}, {"warningInfo", "warningClue"}, {"systemInfo", "information"}};
                int total = 0;
                for (String[] k : kinds) {
                    int n = 0;
                    for (JsonObject r : records(k[1])) {
                        boolean mine = k[0].equals("systemInfo")
                                || (k[0].equals("warningInfo") ? clueToMe(r) : id(r.get("mid")) != me && concernsMe(r));
                        n += mine && id(r) > olderSeen.getOrDefault(me + "/" + k[0], 0L) ? 1 : 0;
                    }
                    counts.addProperty(k[0], n);
                    total += n;
                }
                counts.addProperty("count", total);
                return ok(shaper.conv(counts, ep.data, 0));
            }
            case "systemInfo/getSystemInfo": {
                // 系统消息：后台的公告（B 的 SYSTEM_MESSAGES 所建的资讯），type 1（点开按 infoId 看公告）
                JsonArray infos = new JsonArray();
                for (JsonObject r : records("information")) {
                    JsonObject v = r.deepCopy();
                    v.addProperty("type", 1);
                    v.add("infoId", r.get("id"));
                    v.add("addTime", r.get("createTime"));
                    infos.add(v);
                }
                return me == 0 ? fail(401, "请先登录") : onePage(infos, ep.data);
            }
            case "media/getMediaByMediaMemberGroup": {
                // 分组的动态：我分进分组 gid 的人所发的帖子，新的在前
                if (me == 0) {
                    return fail(401, "请先登录");
                }
                Set<Long> members = new HashSet<>();
                for (JsonObject r : records("mediaMemberFollow")) {
                    if (id(r.get("mid")) == me && same(r.get("gid"), p.get("gid"))) {
                        members.add(id(r.get("followMid")));
                    }
                }
                JsonArray posts = new JsonArray();
                List<JsonObject> all = records("media");
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (members.contains(id(all.get(i).get("mid")))) {
                        posts.add(all.get(i));
                    }
                }
                return onePage(posts, ep.data);
            }
            case "media/getMediaForwardById": {
                // 帖子的转发：forwardId 指向它的帖子，新的在前
                JsonArray forwards = new JsonArray();
                List<JsonObject> all = records("media");
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (same(all.get(i).get("forwardId"), p.get("wmid"))) {
                        forwards.add(all.get(i));
                    }
                }
                return onePage(forwards, ep.data);
            }
            case "warningInfo/getWarningInfo":
                return me == 0 ? fail(401, "请先登录") : onePage(warningInfos(), ep.data);
            case "warningInfo/getWarningInfoTotalWarningCloseByMid": {
                // 感谢：我留过线索的预警已找回（status 4），每条答一次；感谢金付给我的线索（closeMode 2，clueId 为我的线索）为 2，
                // 其余为 1，没有为 0
                if (me == 0) {
                    return fail(401, "请先登录");
                }
                int close = 0;
                for (JsonObject c : records("warningClue")) {
                    JsonObject w = record(id(c.get("wid"))), paid = w == null ? null : record(id(w.get("clueId")));
                    if (id(c.get("mid")) == me && w != null && id(w.get("status")) == 4 && olderThanked.add(me + "/" + id(w))) {
                        close = Math.max(close, "2".equals(str(w.get("closeMode"))) && paid != null && id(paid.get("mid")) == me ? 2 : 1);
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("closeStatus", close);
                return ok(shaper.conv(o, ep.data, 0));
            }
            case "mediaDraft/reDraft": {
                // 发出草稿：id 为我的草稿记录；它的帖子（media）改为已发布（status 2），位置取此刻的；草稿删去
                JsonObject draft = record(id(p.get("id")));
                if (me == 0 || draft == null || !"mediaDraft".equals(str(draft.get("@kind"))) || id(draft.get("mid")) != me) {
                    return fail(me == 0 ? 401 : 404, me == 0 ? "请先登录" : "草稿不存在");
                }
                JsonObject post = record(id(draft.get("media")));
                for (String k : post == null ? new String[0] : new String[]{"longitude", "latitude", "province", "city", "county"}) {
                    post.addProperty(k, p.get(k));
                }
                if (post != null) {
                    post.addProperty("status", "2");
                }
                records("mediaDraft").remove(draft);
                reindex();
                return ok(null);
            }
            case "mediaMemberFollow/getMediaMemberFollowByGid": {
                // 分组的成员：id 为分组的 id，答我分进这个分组的关注
                if (me == 0) {
                    return fail(401, "请先登录");
                }
                Map<String, String> q = new HashMap<>();
                q.put("gid", p.get("id"));
                q.put("mid", String.valueOf(me));
                return read(kind, name.substring(3), q, ep.data);
            }
            case "mediaMemberFollow/getMediaMemberFollowAllByMid":
            case "mediaMemberFollow/getMediaMemberFollowAllByMids": {
                // @ 好友、分组加人的候选：我关注的会员，fmid 即其会员 id，have 为已分进我的某个分组，pinYin 为索引字母
                if (me == 0) {
                    return fail(401, "请先登录");
                }
                JsonArray focus = new JsonArray();
                for (JsonObject r : records("mediaMemberFollow")) {
                    JsonObject who = id(r.get("mid")) == me ? record(id(r.get("followMid"))) : null;
                    if (who != null) {
                        JsonObject x = who.deepCopy();
                        String nick = str(who.get("nickName"));
                        x.add("fmid", who.get("id"));
                        x.addProperty("have", id(r.get("gid")) > 2);
                        x.addProperty("pinYin", nick.matches("[A-Za-z].*") ? nick.substring(0, 1).toUpperCase(Locale.ROOT) : "#");
                        focus.add(x);
                    }
                }
                return ok(shaper.conv(focus, ep.data, 0));
            }
            default:
                return null;
        }
    }

    /** A 的消息列表：看过以后其中的消息不再算未读 */
    private static final Set<String> MESSAGE_LISTS = set("mediaRemindInfo/getMediaRemindInfo",
            "mediaCommentInfo/getMediaCommentInfo", "mediaPraiseInfo/getMediaPraiseInfo", "warningInfo/getWarningInfo",
            "systemInfo/getSystemInfo");
    /** 会员/列表种类 → 他上次看该列表时的最大记录 id */
    private final Map<String, Long> olderSeen = new HashMap<>();
    /** 会员/预警：已答过感谢的 */
    private final Set<String> olderThanked = new HashSet<>();

    /** 预警消息（A、B 同一条规则）：别人在我的预警下留的线索，或回我线索的线索（type 3，线索状态 clueStatus 为 1 时 B 可回复），带上预警的走失者资料，新的在前 */
    private JsonArray warningInfos() {
        JsonArray infos = new JsonArray();
        List<JsonObject> clues = records("warningClue");
        for (int i = clues.size() - 1; i >= 0; i--) {
            JsonObject c = clues.get(i), w = record(id(c.get("wid")));
            if (!clueToMe(c)) {
                continue;
            }
            JsonObject author = record(id(c.get("mid")));
            JsonObject v = new JsonObject();
            String[][] fromWarning = {{"wid", "id"}, {"status", "status"}, {"name", "name"}, {"age", "age"},
                    {"gender", "gender"}, {"thanks_gold", "thanksGold"}, {"lost_address", "lostAddress"},
                    {"information", "information"}, {"imgUrl", "imgUrl"}};
            for (String[] k : fromWarning) {
                v.add(k[0], w.get(k[1]));
            }
            v.addProperty("type", 3);
            v.add("clue_id", c.get("id"));
            v.add("clueStatus", c.get("status"));
            v.add("content", c.get("content"));
            v.add("add_time", c.get("createTime"));
            v.add("nick_name", author == null ? null : author.get("nickName"));
            v.add("icons", author == null ? null : author.get("icons"));
            infos.add(v);
        }
        return infos;
    }

    /** 别人在我的预警下留的线索，或回我线索的线索 */
    private boolean clueToMe(JsonObject c) {
        JsonObject w = record(id(c.get("wid"))), parent = record(id(c.get("parentId")));
        boolean toMe = parent != null ? id(parent.get("mid")) == me : w != null && id(w.get("mid")) == me;
        return w != null && id(c.get("mid")) != me && toMe;
    }

    private static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        java.util.regex.Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(s);
        while (m.find()) {
            m.appendReplacement(b, java.util.regex.Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        return m.appendTail(b).toString();
    }

    /** 微信授权码 code 的会员（同一授权码即同一微信用户）：没有则记作待绑手机的会员（memberStatus 2），带上登录时所在的位置，如注册时 */
    private JsonObject weChatMember(String code, Map<String, String> p) {
        // The openId is derived from a hash of the code, so the same code always maps to the same
        // member. A real WeChat authorization code works only once, and the openid for it comes
        // from WeChat's server.
        String openId = "wx" + Integer.toHexString(code.hashCode());
        JsonObject wx = find("member", "@openId", openId);
        if (wx == null) {
            wx = new JsonObject();
            wx.addProperty("@openId", openId);
            wx.addProperty("nickName", "微信用户" + openId.substring(2));
            wx.addProperty("memberStatus", 2);
            for (String k : new String[]{"latitude", "longitude", "province", "city", "county"}) {
                wx.addProperty(k, p.getOrDefault(k, ""));
            }
            insert("member", wx);
        }
        return wx;
    }

    /**
     * A 的微信登录（thirdName 与授权码 code；同一授权码即同一微信用户，与 B 的微信登录同一会员）：没绑手机的记作待绑手机的会员
     * （memberStatus 2）并登录。绑手机（BangPhoneActivity）先验证手机号：手机号还没有会员答 type 1（设密码后手机号与密码记在这个会员上，
     * memberStatus 1），已是会员答 type 2（微信转到那个会员名下，登录那个会员）；绑定只认验证过的手机号
     */
    private JsonObject third(String name, Map<String, String> p, Ep ep) {
        JsonObject mine = me == 0 ? null : byId.get(me);
        String phone = p.get("phone");
        JsonObject owner = phone == null || phone.isEmpty() ? null : find("member", "phone", phone);
        if (name.equals("getMemberThird")) {
            JsonObject wx = weChatMember(p.getOrDefault("code", ""), p);
            wx.addProperty("@thirdName", p.get("thirdName"));
            loginPlace(wx, p);
            return login(wx, ep.data);
        }
        if (mine == null) {
            return fail(401, "请先登录");
        }
        if (name.equals("validateMemberThird")) {
            if (!codeOk(phone, p)) {
                return fail(400, "验证码错误");
            }
            if (owner != null && owner.has("@openId")) {
                return fail(400, "该手机号已绑定其他微信");
            }
            codes.remove(phone);
            mine.addProperty("@bindPhone", phone);
            JsonObject o = new JsonObject();
            o.addProperty("type", owner == null ? 1 : 2);
            o.add("thirdName", mine.get("@thirdName"));
            return ok(shaper.conv(o, ep.data, 0));
        }
        if (phone == null || !phone.equals(str(mine.remove("@bindPhone")))) {
            return fail(400, "请先验证手机号");
        }
        if (owner != null) {
            owner.add("@openId", mine.remove("@openId"));
            return login(owner, ep.data);
        }
        mine.addProperty("phone", phone);
        mine.addProperty("@pswd", p.get("pswd"));
        mine.addProperty("memberStatus", 1);
        for (String k : new String[]{"latitude", "longitude", "province", "city", "county"}) {
            mine.addProperty(k, p.getOrDefault(k, ""));
        }
        return login(mine, ep.data);
    }

    /** 会员所选兴趣标签的名字（mediaMemberLabel 的 lids 为标签 id 的 JSON 数组，如 [12]） */
    private JsonArray labelNames(long who) {
        JsonArray names = new JsonArray();
        for (JsonObject r : records("mediaMemberLabel")) {
            if (id(r.get("mid")) != who) {
                continue;
            }
            for (String lid : str(r.get("lids")).replaceAll("[\\[\\]\"]", "").split(",")) {
                JsonObject label = record(id(lid.trim()));
                if (label != null && !names.contains(label.get("name"))) {
                    names.add(label.get("name"));
                }
            }
        }
        return names;
    }

    /**
     * A 另有的规则。预警状态（status 1 待审核，2 预警中，3 未通过，4 已结束）：档案能否再发预警看它最近那条的状态；
     * 关闭即结束（4）；自己找到（closeMode 1）或他人帮助（2）算作找回，其他原因（3）不算。分享预警、邀请好友的信息。我的粉丝：关注我的会员。推荐关注。
     * 我的收藏。常见问题与联系我们。我联系过的线索人。我的相册。家庭。通讯录邀请。DNA 申请的签收与回寄。
     * 预警与线索的照片、我是否守护。快递轨迹
     */
    private JsonObject olderRules(String path, Map<String, String> p, Ep ep) {
        if (path.equals("warning/getWarningStatusByCid")) {
            JsonObject o = new JsonObject();
            int status = 0;
            for (JsonObject r : records("warning")) {
                int s = (int) id(r.get("status"));
                status = same(r.get("cid"), p.get("cid")) ? (s == 1 || s == 2 ? s : 0) : status;
            }
            o.addProperty("warningStatus", status);
            return ok(shaper.conv(o, ep.data, 0));
        }
        if (path.equals("warning/getWarning") && "1".equals(p.get("thanksGold"))) {
            // 更多 → 感谢金：A 送 thanksGold 1，预警存的是金额（addWarning 所送），答金额不为 0 的（其余条件照常）
            Map<String, String> f = fields(p);
            f.remove("thanksGold");
            JsonArray list = new JsonArray();
            filter("warning", "Warning", f, new boolean[1]).stream().filter(w -> id(w.get("thanksGold")) > 0).forEach(list::add);
            return listedPhotos(onePage(list, ep.data));
        }
        if (path.equals("warning/closeWarning")) {
            JsonObject w = record(id(p.get("id")));
            if (w == null || !"warning".equals(str(w.get("@kind"))) || id(w.get("mid")) != me) {
                return fail(me == 0 ? 401 : 404, me == 0 ? "请先登录" : "预警不存在");
            }
            w.addProperty("closeMode", p.get("closeMode"));
            w.addProperty("reason", p.get("reason"));
            w.addProperty("clueId", p.get("ClueId"));
            w.addProperty("status", 4);
            return ok(null);
        }
        for (String[] text : OLDER_PROFILES) {
            if (path.equals("profile/getProfile") && text[0].equals(p.get("type"))) {
                JsonObject o = new JsonObject();
                o.addProperty("type", text[0]);
                o.addProperty("value", text[1]);
                return ok(shaper.conv(o, ep.data, 0));
            }
        }
        if (path.equals("profile/getProfile") && "retrieveQuantity".equals(p.get("type"))) {
            int found = 0;
            for (JsonObject r : records("warning")) {
                found += id(r.get("status")) == 4 && !"3".equals(str(r.get("closeMode"))) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("value", String.valueOf(found));
            return ok(shaper.conv(o, ep.data, 0));
        }
        if (path.equals("childrenArchives/addChildrenArchives") || path.equals("childrenDna/addChildrenDna")) {
            // 新档案 status 1（未申请 DNA）、可编辑；申请 DNA 后档案与申请都为 2（待发货，等后台寄出采样盒）
            boolean dna = path.startsWith("childrenDna");
            JsonObject archive = dna ? record(id(p.get("cid"))) : null;
            if (me == 0 || dna && (archive == null || id(archive.get("mid")) != me)) {
                return fail(me == 0 ? 401 : 404, me == 0 ? "请先登录" : "档案不存在");
            }
            JsonObject answer = create(dna ? "childrenDna" : "childrenArchives", fields(p), new ArrayList<>(), ep.data);
            List<JsonObject> made = records(dna ? "childrenDna" : "childrenArchives");
            made.get(made.size() - 1).addProperty("status", dna ? 2 : 1);
            (dna ? archive : made.get(made.size() - 1)).addProperty(dna ? "status" : "isEdit", dna ? 2 : 1);
            return answer;
        }
        if (path.matches("childrenArchives/getChildrenArchives(Dna)?ById")) {
            // 档案连同它的照片与 DNA 申请（childrenDnaVo：状态、状态名与说明、收件地址）；B 的档案详情（getChildrenArchivesById）同此
            JsonObject archive = record(id(p.get("id")));
            if (archive == null || !"childrenArchives".equals(str(archive.get("@kind")))) {
                return fail(404, "档案不存在");
            }
            JsonObject out = archive.deepCopy();
            out.add("childrenImgs", childrenImgs(archive));
            JsonObject dna = find("childrenDna", "cid", str(archive.get("id")));
            if (dna != null) {
                JsonObject vo = dna.deepCopy();
                int status = (int) id(dna.get("status"));
                vo.addProperty("statusName", DNA_STATUS[Math.min(status, DNA_STATUS.length - 1)][0]);
                vo.addProperty("statusExplain", DNA_STATUS[Math.min(status, DNA_STATUS.length - 1)][1]);
                out.add("childrenDnaVo", vo);
            }
            return ok(shaper.conv(out, ep.data, 0));
        }
        if (path.equals("media/getMediaByCollect")) {
            // 我的收藏：我收藏的帖子，新收藏的在前
            JsonArray list = new JsonArray();
            List<JsonObject> mine = new ArrayList<>(records("mediaCollect"));
            java.util.Collections.reverse(mine);
            for (JsonObject c : mine) {
                JsonObject m = record(id(c.get("wmid")));
                if (id(c.get("mid")) == me && m != null) {
                    list.add(m);
                }
            }
            return me == 0 ? fail(401, "请先登录") : onePage(list, ep.data);
        }
        if (path.matches("mediaMemberFollow/getMediaMemberFollow(Fs)?TjByMid")) {
            // 推荐关注：我还没关注的会员，新会员在前（会员本人的资料，tjMid 等即其 id、昵称、头像）
            Set<Long> mine = follows(me);
            JsonArray list = new JsonArray();
            List<JsonObject> members = new ArrayList<>(records("member"));
            java.util.Collections.reverse(members);
            for (JsonObject m : members) {
                if (id(m) != me && !mine.contains(id(m))) {
                    JsonObject v = m.deepCopy();
                    v.addProperty("tjMid", id(m));
                    v.add("tjNickName", m.get("nickName"));
                    v.add("tjIcons", m.get("icons"));
                    // 推荐关注的名单：关注了他的人数与其中一位的昵称（粉丝页的推荐是他本人的昵称）
                    if (!path.contains("Fs")) {
                        v.remove("nickName");
                    }
                    int fans = 0;
                    for (JsonObject r : records("mediaMemberFollow")) {
                        JsonObject fan = id(r.get("followMid")) == id(m) ? record(id(r.get("mid"))) : null;
                        if (fan != null && fans++ == 0 && !path.contains("Fs")) {
                            v.add("nickName", fan.get("nickName"));
                        }
                    }
                    v.addProperty("count", fans);
                    list.add(v);
                }
            }
            return me == 0 ? fail(401, "请先登录") : onePage(list, ep.data);
        }
        if (path.equals("faq/getFaq")) {
            // B 的常见问题，A 的分页形状（联系方式与 B 同一条规则）
            return onePage(faqs(), ep.data);
        }
        if (path.equals("warningCluePhone/getWarningCluePhoneByWid")) {
            // 我联系过（打过电话）的线索人：线索、线索人的昵称与头像，每条线索一项
            JsonArray called = new JsonArray();
            Set<Long> seen = new HashSet<>();
            for (JsonObject r : records("warningCluePhone")) {
                JsonObject clue = record(id(r.get("cid")));
                JsonObject author = clue == null ? null : record(id(clue.get("mid")));
                if (same(r.get("wid"), p.get("wid")) && id(r.get("mid")) == me && author != null && seen.add(id(clue))) {
                    JsonObject c = new JsonObject();
                    c.add("cid", clue.get("id"));
                    c.add("content", clue.get("content"));
                    c.add("addTime", clue.get("createTime"));
                    c.add("nickName", author.get("nickName"));
                    c.add("icons", author.get("icons"));
                    called.add(c);
                }
            }
            JsonObject o = new JsonObject();
            o.add("warningCluePhone", called);
            return ok(shaper.conv(o, ep.data, 0));
        }
        if (path.equals("mediaResources/getMediaPhoto")) {
            // 我的相册：我上传的帖子图片，按上传日分组，新的在前（type 1 图片）
            Map<String, JsonArray> days = new java.util.LinkedHashMap<>();
            List<JsonObject> mine = new ArrayList<>(records("mediaResources"));
            java.util.Collections.reverse(mine);
            for (JsonObject r : mine) {
                if (id(r.get("mid")) == me && me != 0) {
                    JsonObject photo = new JsonObject();
                    photo.addProperty("type", 1);
                    photo.add("url", r.get("url"));
                    photo.add("imgURL", r.get("url"));
                    days.computeIfAbsent(str(r.get("createTime")).substring(0, 10), k -> new JsonArray()).add(photo);
                }
            }
            JsonArray photos = new JsonArray();
            days.forEach((day, list) -> {
                JsonObject d = new JsonObject();
                d.addProperty("time", day);
                d.add("list", list);
                photos.add(d);
            });
            return me == 0 ? fail(401, "请先登录") : onePage(photos, ep.data);
        }
        if (path.startsWith("memberFamily/") || path.equals("member/getMember") && me != 0
                && (p.get("mid") == null || id(p.get("mid")) == me)) {
            return me == 0 ? fail(401, "请先登录") : olderFamily(path, p, ep);
        }
        if (path.equals("member/memberInvite") && !p.getOrDefault("phones", "").trim().startsWith("[")) {
            // A 只送通讯录的号码（逗号分隔），没有联系人的名字：名字即号码
            JsonArray book = new JsonArray();
            for (String phone : p.getOrDefault("phones", "").split(",")) {
                if (!phone.trim().isEmpty()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("name", phone.trim());
                    c.addProperty("phone", phone.trim());
                    book.add(c);
                }
            }
            Map<String, String> q = new HashMap<>(p);
            q.put("phones", book.toString());
            return special("member", "memberInvite", q, new ArrayList<>(), ep);
        }
        if (path.equals("childrenDna/updateChildrenDna")) {
            // 按档案（id）改它的 DNA 申请：采样盒寄到后签收（3 到 4，记签收时间），采样寄回（4 到 5，记回寄单号）
            JsonObject dna = find("childrenDna", "cid", p.get("id"));
            String to = p.getOrDefault("status", "");
            if (dna == null || id(dna.get("mid")) != me) {
                return fail(me == 0 ? 401 : 404, me == 0 ? "请先登录" : "DNA 申请不存在");
            }
            if (!(id(dna.get("status")) == 3 && to.equals("4") || id(dna.get("status")) == 4 && to.equals("5"))) {
                return fail(400, "当前状态不能这样操作");
            }
            dna.addProperty("status", Integer.parseInt(to));
            dna.addProperty(to.equals("4") ? "signTime" : "returnTime", now());
            if (to.equals("5")) {
                dna.addProperty("returnOddNum", p.get("returnOddNum"));
            }
            record(id(dna.get("cid"))).addProperty("status", Integer.parseInt(to));
            return ok(null);
        }
        if (path.equals("warning/getWarningById")) {
            // 预警的照片即孩子档案的照片；isCollect：我是否守护它
            JsonObject w = record(id(p.get("id")));
            if (w == null || !"warning".equals(str(w.get("@kind")))) {
                return fail(404, "预警不存在");
            }
            JsonObject out = w.deepCopy();
            JsonArray urls = new JsonArray();
            for (JsonObject up : archivePhotos(record(id(w.get("cid"))))) {
                urls.add(up.get("imgUrl"));
            }
            out.add("imgUrls", urls);
            boolean guarded = false;
            for (JsonObject r : records("warningCollect")) {
                guarded |= id(r.get("mid")) == me && same(r.get("wid"), str(w.get("id")));
            }
            out.addProperty("isCollect", guarded ? 1 : 0);
            return ok(shaper.conv(out, ep.data, 0));
        }
        if (path.equals("express/express")) {
            return courierTrace(p.get("no"), "returnTime", "采样盒已由后台寄出", "样本已寄回", ep);
        }
        if (path.equals("warningClue/getWarningClue")) {
            // 线索的照片：发线索时 imgs 所列的上传
            JsonObject page = read("warningClue", "WarningClue", fields(p), ep.data);
            JsonElement clues = page.get("data") instanceof JsonObject ? page.getAsJsonObject("data").get("warningClue") : null;
            for (JsonElement c : clues instanceof JsonArray ? (JsonArray) clues : new JsonArray()) {
                JsonArray urls = new JsonArray();
                JsonObject clue = record(id(c.getAsJsonObject().get("id")));
                for (String img : clue == null ? new String[0] : str(clue.get("imgs")).split("\\D+")) {
                    JsonObject up = record(id(img));
                    if (up != null) {
                        urls.add(up.get("imgUrl"));
                    }
                }
                c.getAsJsonObject().add("imgUrls", urls);
            }
            return page;
        }
        if (path.matches("mediaMemberFollow/getMediaMemberFollow(Fs|Gt)?ByMid")) {
            // 会员主页的关注（我的关注；关注页顶上的 Gt 为 fMid）与粉丝（Fs）：mid 所指会员关注的人、关注它的人（没有 mid 为我的）
            long who = id(p.getOrDefault("mid", p.get("fMid")));
            return me == 0 ? fail(401, "请先登录") : people(who != 0 ? who : me, path.contains("Fs"), true, p, ep.data);
        }
        if (path.equals("media/getMediaByMid")) {
            // 会员主页的发布：mid 所指会员发出的帖子（草稿不算，与主页的发布数一样），新的在前
            return read("media", "WeMedia", fields(p), ep.data);
        }
        if (path.equals("share/memberInit")) {
            // 邀请好友（B 同一条规则）：标题是邀请人的昵称；链接是本服务上的下载页，带上邀请人（分享预警 share/init 与 B、C 同一条规则：shareWarning）
            JsonObject r = record(me);
            if (r == null || !str(r.get("@kind")).equals("member")) {
                return fail(me == 0 ? 401 : 404, me == 0 ? "请先登录" : "预警不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("shareTitle", str(r.get("nickName")) + "邀请您加入守护者");
            info.addProperty("shareSubtitle", "一起守护孩子的平安");
            info.addProperty("shareUrl", System.getProperty("guardian.server.url", "") + "h5/download.html?mid=" + id(r));
            info.addProperty("icon", "");
            return ok(shaper.conv(info, ep.data, 0));
        }
        return null;
    }

    /**
     * A 的家庭：把自己放进一个空位即成为主账号（家庭以主账号 parentMid 为准），主账号把别的会员（fMid）放进空位（type 1-9），
     * 或移出。我的资料（member/getMember）带 isFamily：1 非家庭成员、2 主账号、3 子账号，实名状态 status（1 已实名、2 未实名）与所选兴趣标签
     */
    private JsonObject olderFamily(String path, Map<String, String> p, Ep ep) {
        long parent = 0;
        for (JsonObject r : records("memberFamily")) {
            parent = id(r.get("fMid")) == me ? id(r.get("parentMid")) : parent;
        }
        long fMid = id(p.get("fMid"));
        switch (path) {
            case "member/getMember":
                JsonObject v = view(byId.get(me));
                v.addProperty("isFamily", parent == 0 ? 1 : parent == me ? 2 : 3);
                v.addProperty("status", find("memberRealName", "mid", String.valueOf(me)) != null ? 1 : 2);
                v.add("labels", labelNames(me));
                JsonObject d = new JsonObject();
                d.add("member", v);
                return ok(shaper.conv(d, ep.data, 0));
            case "memberFamily/addMemberFamily":
                JsonObject who = record(fMid);
                if (who == null || !"member".equals(str(who.get("@kind")))) {
                    return fail(404, "用户不存在");
                }
                if (fMid == me ? parent != 0 : parent != me) {
                    return fail(403, "您没有权限添加家庭组成员");
                }
                for (JsonObject r : records("memberFamily")) {
                    if (id(r.get("fMid")) == fMid || id(r.get("parentMid")) == me && same(r.get("type"), p.get("type"))) {
                        return fail(400, id(r.get("fMid")) == fMid ? "该用户已在家庭中" : "该位置已有成员");
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("parentMid", me);
                r.addProperty("fMid", fMid);
                r.addProperty("type", p.get("type"));
                insert("memberFamily", r);
                return ok(null);
            case "memberFamily/deleteMemberFamily":
                if (parent != me || fMid == me) {
                    return fail(403, "只有主账号可以移出成员");
                }
                records("memberFamily").removeIf(x -> id(x.get("fMid")) == fMid && id(x.get("parentMid")) == me);
                reindex();
                return ok(null);
            case "memberFamily/updateStatus":
            case "memberFamily/updateStatusGet":
                // 同步儿童档案（成员位 status 1 可同步、2 子账号请求同步、3 已同步）：子账号请求，主账号把档案（cids）同步给成员
                boolean ask = path.endsWith("Get");
                long to = ask ? me : fMid;
                for (JsonObject x : records("memberFamily")) {
                    if (id(x.get("fMid")) == to && parent != 0 && id(x.get("parentMid")) == parent && (ask ? parent != me : parent == me)) {
                        x.addProperty("status", ask ? 2 : 3);
                        if (!ask) {
                            x.addProperty("cids", p.get("cids"));
                        }
                        return ok(null);
                    }
                }
                return fail(403, "您没有权限同步档案");
            case "memberFamily/getMemberFamily":
                JsonArray slots = new JsonArray();
                for (JsonObject x : records("memberFamily")) {
                    JsonObject m = record(id(x.get("fMid")));
                    if (parent != 0 && id(x.get("parentMid")) == parent && m != null) {
                        JsonObject slot = x.deepCopy();
                        slot.add("mid", x.get("fMid"));
                        slot.add("nickName", m.get("nickName"));
                        slot.add("icons", m.get("icons"));
                        if (!slot.has("status")) {
                            slot.addProperty("status", 1);
                        }
                        slots.add(slot);
                    }
                }
                return ok(shaper.conv(slots, ep.data, 0));
            default:
                return null;
        }
    }

    /** 预警列表（warning/getWarning）的每条带上照片 imgUrl（A、C 列表的 bean 读它）：孩子档案的第一张，即详情页所示的 */
    private JsonObject listedPhotos(JsonObject answer) {
        JsonElement list = answer.get("data") instanceof JsonObject ? answer.getAsJsonObject("data").get("warning") : null;
        for (JsonElement e : list instanceof JsonArray ? (JsonArray) list : new JsonArray()) {
            JsonObject w = record(id(e.getAsJsonObject().get("id")));
            List<JsonObject> photos = archivePhotos(w == null ? null : record(id(w.get("cid"))));
            if (!photos.isEmpty()) {
                e.getAsJsonObject().add("imgUrl", photos.get(0).get("imgUrl"));
            }
        }
        return answer;
    }

    /** 档案的照片，如档案详情的 childrenImgs（id 与 img_url）所列 */
    private JsonArray childrenImgs(JsonObject archive) {
        JsonArray imgs = new JsonArray();
        for (JsonObject up : archivePhotos(archive)) {
            JsonObject i = new JsonObject();
            i.add("id", up.get("id"));
            i.add("img_url", up.get("imgUrl"));
            imgs.add(i);
        }
        return imgs;
    }

    /** 档案的照片：建档时 imgs 所列的上传，与之后带档案 id（cid）上传的 */
    private List<JsonObject> archivePhotos(JsonObject archive) {
        List<JsonObject> out = new ArrayList<>();
        for (String img : archive == null ? new String[0] : str(archive.get("imgs")).split("\\D+")) {
            JsonObject up = record(id(img));
            if (up != null) {
                out.add(up);
            }
        }
        for (JsonObject up : records("childrenImg")) {
            if (archive != null && same(up.get("cid"), str(archive.get("id"))) && !out.contains(up)) {
                out.add(up);
            }
        }
        return out;
    }

    /** 样本入库后委托检测（DNAjianActivity 经 OkGo 上传签名）：按 DNA 申请（id），委托状态 1 到 2，记委托时间与签名图 */
    private JsonObject olderAuthorize(Map<String, String> p, List<Part> parts) {
        JsonObject dna = record(id(p.get("id")));
        if (dna == null || !"childrenDna".equals(str(dna.get("@kind"))) || id(dna.get("mid")) != me) {
            return fail(me == 0 ? 401 : 404, me == 0 ? "请先登录" : "DNA 申请不存在");
        }
        List<String> signed = save(parts);
        if (id(dna.get("entrustStatus")) != 1 || signed.isEmpty()) {
            return fail(400, signed.isEmpty() ? "请上传签名" : "当前状态不能委托");
        }
        dna.addProperty("entrustStatus", 2);
        dna.addProperty("entrustTime", p.get("entrustTime"));
        dna.addProperty("entrustImg", signed.get(0));
        return ok(null);
    }

    /** 后台给档案的 DNA 申请寄出采样盒（应用里没有寄送的请求）：待签收，带快递单号 */
    /** 后台发布一个应用版本（可选更新，样式 1 的弹窗） */
    synchronized void publishVersion(String versionNumber, String instructions) {
        JsonObject v = new JsonObject();
        v.addProperty("versionNumber", versionNumber);
        v.addProperty("updatedInstructions", instructions);
        // upgradeWay 1：可选更新（2 为强制）；背景与按钮图为空时用应用自带的样式图
        v.addProperty("upgradeWay", 1);
        v.addProperty("style", 1);
        v.addProperty("background", "");
        v.addProperty("button", "");
        v.addProperty("packageSize", "30M");
        v.addProperty("url", "guardian-" + versionNumber + ".apk");
        insert("adminAppVersion", v);
    }

    /** a 是否比 b 新（按点分的各段数字比） */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? versionPart(x[i]) : 0, i < y.length ? versionPart(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static int versionPart(String s) {
        String d = s.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    /** 纯色的 PNG 图（广告、商品、橱窗的图） */
    private static byte[] png(int rgb, int width, int height) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, width, height);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    synchronized void shipDna(long cid, String waybill) {
        JsonObject dna = find("childrenDna", "cid", String.valueOf(cid));
        if (dna != null) {
            dna.addProperty("status", 3);
            dna.addProperty("logistics", waybill);
            dna.addProperty("shipTime", now());
            record(cid).addProperty("status", 3);
        }
    }

    /** 实验室收到寄回的样本并入库（应用里没有这个请求）：已入库，带样本编号与委托书编号，等会员委托（entrustStatus 1） */
    synchronized void storeDna(long cid, String sampleNum, String voucher) {
        JsonObject dna = find("childrenDna", "cid", String.valueOf(cid));
        if (dna != null && id(dna.get("status")) == 5) {
            dna.addProperty("status", 7);
            dna.addProperty("sampleNum", sampleNum);
            dna.addProperty("voucher", voucher);
            dna.addProperty("entrustStatus", 1);
            record(cid).addProperty("status", 7);
        }
    }

    /** 门店扫卡号核销卡包里的一张券（在商家那里，应用里没有核销的请求） */
    synchronized void useCard(String cardNumber) {
        JsonObject card = find("memberCardBag", "cardNumber", cardNumber);
        if (card != null) {
            card.addProperty("@used", now());
        }
    }

    /** 后台审核通过一条预警（应用里没有审核的请求） */
    synchronized void audit(long wid) {
        JsonObject w = record(wid);
        if (w != null && "warning".equals(str(w.get("@kind")))) {
            w.addProperty("status", 2);
        }
    }

    // ---------------------------------------------------------------- generic verbs

    private JsonObject toggle(String kind, String target, Map<String, String> f, Type data) {
        if (me == 0) {
            return fail(401, "请先登录");
        }
        // 不能关注自己：不存
        if ("followMid".equals(target) && id(f.get(target)) == me) {
            return fail(400, "不能关注自己");
        }
        List<JsonObject> rs = records(kind);
        boolean on = !rs.removeIf(r -> id(r.get("mid")) == me && same(r.get(target), f.get(target)));
        if (on) {
            insert(kind, obj(f));
        } else {
            reindex();
        }
        Class<?> c = Shaper.raw(data);
        if (c == Object.class) {
            return ok(null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("is" + kind.replaceFirst(".*(Collect|Praise|Follow)$", "$1"), on);
        return ok(shaper.conv(Shaper.isScalar(c) ? new JsonPrimitive(on ? 1 : 0) : o, data, 0));
    }

    private JsonObject create(String kind, Map<String, String> f, List<Part> parts, Type data) {
        List<String> names = save(parts);
        Class<?> c = Shaper.raw(data);
        if (f.isEmpty() && names.isEmpty()) {
            return ok(null);
        }
        List<JsonObject> made = new ArrayList<>();
        if (!names.isEmpty() && Collection.class.isAssignableFrom(c)) {
            for (String n : names) {
                JsonObject r = obj(f);
                r.addProperty("imgUrl", n);
                r.addProperty("url", n);
                made.add(insert(kind, r));
            }
            return ok(shaper.conv(array(made), data, 0));
        }
        JsonObject r = obj(f);
        if (!names.isEmpty()) {
            r.addProperty("imgUrl", String.join(",", names));
            r.addProperty("url", String.join(",", names));
        }
        insert(kind, r);
        // 动态或评论里 @ 的会员各得一条提醒（type 1 动态，2 评论）
        // atMids 为 JSON 数组文本，如 [12,34] 或 ["12","34"]
        for (String at : f.getOrDefault("atMids", "").replaceAll("[\\[\\]\"]", "").split(",")) {
            if (id(at.trim()) != 0) {
                JsonObject remind = obj(f);
                // 不以 id 结尾：提醒的展示字段（昵称、头像）取作者（mid）的
                remind.addProperty("atMember", at.trim());
                remind.addProperty("type", kind.equals("media") ? 1 : 2);
                remind.add(kind.equals("media") ? "wmid" : "commentId", r.get("id"));
                insert("mediaRemindInfo", remind);
            }
        }
        if (c == String.class) {
            return ok(new JsonPrimitive(names.isEmpty() ? str(r.get("id")) : String.join(",", names)));
        }
        if (Collection.class.isAssignableFrom(c)) {
            return ok(shaper.conv(array(siblings(kind, r)), data, 0));
        }
        return ok(c == Object.class ? null : shaper.conv(Shaper.isScalar(c) ? r.get("id") : r, data, 0));
    }

    private JsonObject read(String kind, String noun, Map<String, String> f, Type data) {
        // 消息列表（如 mediaCommentInfo/getMediaCommentInfo）：别人的记录，指向我或我的记录
        boolean notice = kind.endsWith("Info") && kind.equalsIgnoreCase(noun);
        if (!creatorKinds.contains(kind)) {
            String alias = null;
            for (String k : creatorKinds) {
                // 如 search/getSearchWarning、mediaPraiseInfo/getMediaPraiseInfo：名词以某个记录种类结尾
                if (noun.matches(".*" + Pattern.quote(cap(k)) + "(Info)?") && (alias == null || k.length() > alias.length())) {
                    alias = k;
                }
            }
            kind = alias == null ? kind : alias;
        }
        boolean[] applied = new boolean[1];
        List<JsonObject> rs = filter(kind, noun, f, applied);
        if (notice) {
            rs.removeIf(r -> me == 0 || id(r.get("mid")) == me || !concernsMe(r));
            if (me != 0) {
                // 打开了这个消息列表：此前的都算已读（mediaInfo/getMediaInfo）
                byId.get(me).addProperty("@seen" + noun, seq);
            }
        }
        Class<?> c = Shaper.raw(data);
        if (Shaper.isScalar(c)) {
            return ok(c == Boolean.class || c == boolean.class ? new JsonPrimitive(!rs.isEmpty())
                    : c == String.class ? null : new JsonPrimitive(rs.size()));
        }
        if (c == Object.class) {
            return ok(null);
        }
        int size = num(f, 20, "pageSize", "rows", "size");
        int page = Math.max(1, num(f, 1, "pageIndex", "page", "pageNum", "pageNo"));
        int total = rs.size(), pages = (total + size - 1) / size;
        List<JsonObject> slice = rs.subList(Math.min((page - 1) * size, total), Math.min(page * size, total));
        boolean paged = f.containsKey("pageSize") || f.containsKey("rows") || f.containsKey("pageIndex");
        if (Collection.class.isAssignableFrom(c)) {
            List<JsonObject> out = paged ? slice : rs;
            if (Shaper.raw(Shaper.element(data)) == String.class) {
                JsonArray a = new JsonArray();
                String field = stringField(noun, out);
                for (JsonObject r : out) {
                    JsonElement v = field == null ? null : r.get(field);
                    if (v != null && !a.contains(v)) {
                        a.add(v);
                    }
                }
                return ok(a);
            }
            return ok(shaper.conv(array(out), data, 0));
        }
        List<String> lists = shaper.listFields(data);
        if (!lists.isEmpty() && (paged || shaper.hasField(data, "total") || shaper.hasField(data, "isLastPage"))) {
            JsonObject o = new JsonObject();
            o.addProperty("total", total);
            o.addProperty("totalPages", pages);
            o.addProperty("pageTotal", pages);
            o.addProperty("isLastPage", page >= pages);
            if (page < pages) {
                o.addProperty("NextString", String.valueOf(page + 1));
            }
            List<String> into = new ArrayList<>();
            for (String l : lists) {
                String n = l.toLowerCase(Locale.ROOT).replaceFirst("s$", "");
                if (n.equals(kind.toLowerCase(Locale.ROOT))) {
                    into.add(l);
                }
            }
            if (into.isEmpty()) {
                into = lists.size() >= 3 ? lists : lists.subList(0, 1);
            }
            for (String l : into) {
                o.add(l, array(slice));
            }
            return ok(shaper.conv(o, data, 0));
        }
        JsonObject one = null;
        if (applied[0]) {
            one = rs.isEmpty() ? null : rs.get(0);
        } else if (me != 0) {
            for (JsonObject r : rs) {
                if (id(r.get("mid")) == me) {
                    one = r;
                    break;
                }
            }
        } else if (!kind.equals("member") && !rs.isEmpty()) {
            one = rs.get(0);
        }
        // 按 id 找不到，或要找的种类没有任何接口能建：不存在；能建而还没建的（如某人的备注）答空对象
        if (one == null && (id(f.get("id")) != 0 || applied[0] && !creatorKinds.contains(kind))) {
            return fail(404, "记录不存在");
        }
        return ok(shaper.conv(one == null ? new JsonObject() : one, data, 0));
    }

    private JsonObject update(String kind, Map<String, String> f, List<Part> parts, Type data) {
        Set<String> used = new HashSet<>();
        List<JsonObject> targets = byIds(kind, f, used);
        if (targets.isEmpty()) {
            if (me == 0) {
                return fail(401, "请先登录");
            }
            List<JsonObject> rs = new ArrayList<>(records(kind));
            rs.removeIf(r -> id(r.get("mid")) != me);
            for (Map.Entry<String, String> e : f.entrySet()) {
                if (isRef(e.getKey()) && !e.getKey().equals("mid") && !skip(e.getKey(), e.getValue())) {
                    used.add(e.getKey());
                    rs.removeIf(r -> !same(r.get(e.getKey()), e.getValue()));
                }
            }
            if (rs.isEmpty() && !used.isEmpty()) {
                return fail(404, "记录不存在");
            }
            // 没有指明记录的设置类修改：改我的那条，没有就建一条
            targets = rs.isEmpty() ? Arrays.asList(insert(kind, new JsonObject())) : rs.subList(0, 1);
        }
        List<String> names = save(parts);
        for (JsonObject r : targets) {
            for (Map.Entry<String, String> e : f.entrySet()) {
                if (!used.contains(e.getKey()) && !e.getKey().equals("id")) {
                    r.addProperty(e.getKey(), e.getValue());
                }
            }
            for (int i = 0; i < names.size(); i++) {
                r.addProperty(parts.get(i).name == null ? "url" : parts.get(i).name, names.get(i));
            }
            r.addProperty("updateTime", now());
        }
        JsonObject r = targets.get(0);
        Class<?> c = Shaper.raw(data);
        if (c == Object.class) {
            return ok(null);
        }
        return ok(shaper.conv(Collection.class.isAssignableFrom(c) ? array(siblings(kind, r))
                : kind.equals("member") ? view(r) : r, data, 0));
    }

    private JsonObject delete(String kind, Map<String, String> f, Type data) {
        List<JsonObject> targets = byIds(kind, f, new HashSet<>());
        if (targets.isEmpty()) {
            List<JsonObject> rs = new ArrayList<>(records(kind));
            boolean any = false;
            for (Map.Entry<String, String> e : f.entrySet()) {
                if (!skip(e.getKey(), e.getValue())) {
                    any = true;
                    rs.removeIf(r -> !same(r.get(e.getKey()), e.getValue()));
                }
            }
            if (!f.containsKey("mid")) {
                if (me == 0) {
                    return fail(401, "请先登录");
                }
                rs.removeIf(r -> id(r.get("mid")) != me);
            }
            targets = any || kind.equals("member") ? rs : new ArrayList<>();
        }
        JsonObject first = targets.isEmpty() ? null : targets.get(0);
        records(kind).removeAll(targets);
        reindex();
        Class<?> c = Shaper.raw(data);
        if (Collection.class.isAssignableFrom(c)) {
            return ok(shaper.conv(array(first == null ? new ArrayList<>() : siblings(kind, first)), data, 0));
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- version C

    /** 版本 C（app.*、com.hjq.demo.*）的 Retrofit 接口 */
    private static final String[] C_SERVICES = {"app.http.api.AccountService", "app.http.api.MemberService",
            "app.http.api.WarningService"};
    /** 版本 C 经 EasyHttp（com.hjq.http）发出的请求类（com.hjq.demo.http.api.*）：路径是其 getApi()，参数是其字段 */
    private static final String[] C_APIS = {"CopyApi", "DelMemberApi", "GetCodeApi", "LoginApi", "LogoutApi", "LossApi",
            "LossCityApi", "LossClueApi", "LossInfoApi", "MyWarningInfoApi", "NickNameIsExistApi", "PasswordApi",
            "PhoneApi", "PhoneIsExistApi", "ProfileApi", "RegisterApi", "SubmitTokenApi", "SubmitTokenCheckApi",
            "SystemMsgApi", "UpdateImageApi", "UserInfoApi", "ValidateYzmApi", "VerifyCodeApi", "WarnShareApi",
            "WarningInfoApi"};
    /** C 的路径 → 同一件事在 B 的路径，及 C 的字段名=B 的字段名：按 B 的规则答 */
    private static final Map<String, String[]> C_RULES = new HashMap<>();

    static {
        C_RULES.put("user/login", new String[]{"member/login", "password=pswd"});
        C_RULES.put("user/logout", new String[]{"member/logout"});
        C_RULES.put("user/password", new String[]{"member/repswd", "code=yzm", "password=pswd"});
        C_RULES.put("spellGroupMember/addMember", new String[]{"member/addMember"});
    }

    /** C 的接口和请求类进表；B 已有的路径仍由 B 的接口答（同一套规则、同一份记录） */
    private void addVersionC(ClassLoader loader) {
        Map<String, Integer> ofB = new HashMap<>();
        eps.forEach((k, v) -> ofB.put(k, v.size()));
        for (String name : C_SERVICES) {
            try {
                for (Method m : Class.forName(name, false, loader).getMethods()) {
                    add(m);
                }
            } catch (Throwable e) {
                System.err.println("localserver: no " + name + " (" + e + ")");
            }
        }
        ofB.forEach((k, n) -> eps.get(k).subList(n, eps.get(k).size()).clear());
        for (String name : C_APIS) {
            try {
                Class<?> c = Class.forName("com.hjq.demo.http.api." + name, true, loader);
                java.lang.reflect.Constructor<?> made = c.getDeclaredConstructors()[0];
                Object[] args = new Object[made.getParameterCount()];
                for (int i = 0; i < args.length; i++) {
                    // 各参数类型的默认值（0、false、null）：getApi() 只答路径
                    args[i] = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(made.getParameterTypes()[i], 1), 0);
                }
                made.setAccessible(true);
                String path = (String) c.getMethod("getApi").invoke(made.newInstance(args));
                if (path.isEmpty() || eps.containsKey("POST " + path) || C_RULES.containsKey(path)) {
                    continue;
                }
                Ep ep = new Ep(Object.class);
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                        ep.params.add(f.getName());
                    }
                }
                eps.computeIfAbsent("POST " + path, k -> new ArrayList<>()).add(ep);
                kinds.add(kindOf(path));
            } catch (Throwable e) {
                System.err.println("localserver: no C request " + name + " (" + e + ")");
            }
        }
    }

    /** 分享预警（share/init）：标题取孩子的名字，副标题取走失经过 */
    private JsonObject shareWarning(String wid, Type data) {
        JsonObject w = record(id(wid));
        if (w == null || !"warning".equals(str(w.get("@kind")))) {
            return fail(404, "预警不存在");
        }
        JsonObject info = new JsonObject();
        info.add("shareTitle", w.get("name"));
        info.add("shareSubtitle", w.get("information"));
        // 链接是本服务上的下载页，带上预警，图是孩子档案的第一张照片（没有则空）
        String server = System.getProperty("guardian.server.url", "");
        info.addProperty("shareUrl", server + "h5/download.html?wid=" + id(w));
        List<JsonObject> photos = archivePhotos(record(id(w.get("cid"))));
        String photo = photos.isEmpty() ? "" : str(photos.get(0).get("imgUrl"));
        info.addProperty("icon", photo.isEmpty() || photo.startsWith("http") ? photo : server + "img/" + photo);
        return ok(shaper.conv(info, data, 0));
    }

    /** C 的请求改写成 B 的：字段改名，答 B 的路径 */
    private static String asB(String[] rule, Map<String, String> p) {
        for (int i = 1; i < rule.length; i++) {
            String[] rename = rule[i].split("=");
            if (p.containsKey(rename[0])) {
                p.put(rename[1], p.remove(rename[0]));
            }
        }
        return rule[0];
    }

    // ---------------------------------------------------------------- store

    private JsonObject insert(String kind, JsonObject r) {
        long id = ++seq;
        while (byId.containsKey(id)) {
            // 后台定下编号的记录（直播间主播）已占用
            id = ++seq;
        }
        r.addProperty("id", id);
        if (kind.equals("member") || !r.has("mid") && me != 0) {
            r.addProperty("mid", kind.equals("member") ? id : me);
        }
        r.addProperty("createTime", now());
        r.addProperty("@kind", kind);
        records(kind).add(r);
        byId.put(id, r);
        return r;
    }

    private void reindex() {
        byId.clear();
        for (List<JsonObject> l : store.values()) {
            for (JsonObject r : l) {
                byId.put(id(r), r);
            }
        }
    }

    List<JsonObject> records(String kind) {
        return store.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    JsonObject record(long id) {
        return id == 0 ? null : byId.get(id);
    }

    synchronized JsonObject member(long id) {
        JsonObject m = record(id);
        return m == null || !"member".equals(str(m.get("@kind"))) ? null : m.deepCopy();
    }

    private JsonObject find(String kind, String field, String value) {
        for (JsonObject r : records(kind)) {
            if (same(r.get(field), value)) {
                return r;
            }
        }
        return null;
    }

    private List<String> save(List<Part> parts) {
        List<String> names = new ArrayList<>();
        for (Part p : parts) {
            if (p.fileName != null) {
                String ext = p.fileName.contains(".") ? p.fileName.substring(p.fileName.lastIndexOf('.')) : "";
                String n = (++seq) + ext.replaceAll("[^.\\w]", "");
                files.put(n, p.bytes);
                names.add(n);
            }
        }
        return names;
    }

    /** 列表：按请求字段过滤，新的在前 */
    private List<JsonObject> filter(String kind, String noun, Map<String, String> f, boolean[] applied) {
        List<JsonObject> rs = new ArrayList<>(records(kind));
        rs.sort((a, b) -> Long.compare(id(b), id(a)));
        boolean midGiven = false;
        for (Map.Entry<String, String> e : f.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (skip(k, v)) {
                continue;
            }
            applied[0] = true;
            String lk = k.toLowerCase(Locale.ROOT);
            if (TEXT.contains(k)) {
                String needle = v.toLowerCase(Locale.ROOT);
                rs.removeIf(r -> !text(r).contains(needle));
            } else if (rs.stream().anyMatch(r -> Shaper.get(r, k) != null)) {
                // 没有这个字段的记录留着；电话除外：会员只按自己的电话找得到（直播间的主播没有电话）
                rs.removeIf(r -> (Shaper.get(r, k) != null || k.equals("phone")) && !same(Shaper.get(r, k), v));
            } else if (lk.endsWith("mid") || lk.endsWith("memberid") || lk.endsWith("userid")) {
                midGiven = true;
                rs.removeIf(r -> !same(r.get("mid"), v));
            } else if (kinds.contains(kind + cap(k))) {
                Set<Long> ids = new HashSet<>();
                for (JsonObject r : records(kind + cap(k))) {
                    if (same(r.get("mid"), v)) {
                        for (Map.Entry<String, JsonElement> x : r.entrySet()) {
                            if (isRef(x.getKey()) && !x.getKey().equals("mid") && !x.getKey().equals("id")) {
                                ids.add(id(x.getValue()));
                            }
                        }
                    }
                }
                rs.removeIf(r -> !ids.contains(id(r)));
            }
        }
        if (!midGiven && (noun.contains("ByMid") || noun.startsWith("My") || noun.startsWith("Mine"))) {
            applied[0] = true;
            rs.removeIf(r -> me == 0 || id(r.get("mid")) != me);
        }
        // 会员的发布（media/getWeMedia：我的发布、他的主页）只有发出的帖子，草稿（status 1）只在草稿箱里，与主页的发布数一样
        if (kind.equals("media") && noun.equals("WeMedia")) {
            rs.removeIf(r -> "1".equals(str(r.get("status"))));
        }
        // 按电话找会员（member/getMemberByPhone）：没给电话谁也找不到
        if (noun.equals("MemberByPhone") && f.getOrDefault("phone", "").isEmpty()) {
            rs.clear();
        }
        // 卡包里的券只有领券的会员自己看得到；过期、删除、用过的只在历史卡券里
        if (kind.equals("memberCardBag")) {
            applied[0] = true;
            rs.removeIf(r -> me == 0 || id(r.get("mid")) != me || cardState(r) >= 0);
        }
        return rs;
    }

    /** 提醒的是我（atMember），或记录的某个引用字段（id、mid 以外）是我、指向我的记录 */
    private boolean concernsMe(JsonObject r) {
        if (id(r.get("atMember")) == me) {
            return true;
        }
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (isRef(e.getKey()) && !e.getKey().equals("id") && !e.getKey().equals("mid")) {
                JsonObject o = record(id(e.getValue()));
                if (id(e.getValue()) == me || o != null && o != r && id(o.get("mid")) == me) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<JsonObject> byIds(String kind, Map<String, String> f, Set<String> used) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, String> e : f.entrySet()) {
            if (!isRef(e.getKey()) && !e.getKey().endsWith("ids")) {
                continue;
            }
            for (String v : e.getValue().split(",")) {
                JsonObject r = record(id(v.trim()));
                if (r != null && kind.equals(str(r.get("@kind"))) && !out.contains(r)) {
                    out.add(r);
                    used.add(e.getKey());
                }
            }
        }
        return out;
    }

    /** 同一上级（第一个引用字段）下的记录，如同一照片的评论 */
    private List<JsonObject> siblings(String kind, JsonObject r) {
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            String k = e.getKey();
            if (isRef(k) && !k.equals("id") && !k.equals("mid") && id(e.getValue()) != 0) {
                List<JsonObject> out = new ArrayList<>(records(kind));
                out.removeIf(x -> !same(x.get(k), str(e.getValue())));
                return out;
            }
        }
        return new ArrayList<>(Arrays.asList(r));
    }

    private String stringField(String noun, List<JsonObject> rs) {
        String best = null;
        String n = noun.toLowerCase(Locale.ROOT).replaceFirst("list$", "");
        for (JsonObject r : rs) {
            for (String k : r.keySet()) {
                String lk = k.toLowerCase(Locale.ROOT);
                if (!k.startsWith("@") && (n.endsWith(lk) || best == null && lk.endsWith("url"))) {
                    best = k;
                }
            }
        }
        return best;
    }

    private String text(JsonObject r) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (!e.getKey().startsWith("@") && e.getValue().isJsonPrimitive()) {
                b.append(e.getValue().getAsString()).append('\n');
            }
        }
        JsonObject m = record(id(r.get("mid")));
        if (m != null && m != r) {
            b.append(str(m.get("nickName")));
        }
        return b.toString().toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- helpers

    static String kindOf(String path) {
        int i = path.lastIndexOf('/');
        return i < 0 ? "" : path.substring(0, i);
    }

    static String verb(String name) {
        String w = name.replaceFirst("[A-Z].*$", "");
        String[][] verbs = {{"create", "add", "save", "insert", "release", "upload", "send"},
                {"read", "get", "find", "query", "list", "select", "search"},
                {"update", "update", "upd", "edit", "modify", "set", "up", "close"},
                {"delete", "delete", "del", "remove", "cancel"}};
        for (int pass = 0; pass < 2; pass++) {
            for (String[] v : verbs) {
                for (int i = 1; i < v.length; i++) {
                    // 第二遍：全小写的名字（如 updpswd）按前缀
                    if (pass == 0 ? w.equals(v[i]) : w.equals(name) && name.startsWith(v[i])) {
                        return v[0];
                    }
                }
            }
        }
        return null;
    }

    static boolean isRef(String k) {
        return !k.startsWith("@") && k.toLowerCase(Locale.ROOT).endsWith("id");
    }

    private static boolean skip(String k, String v) {
        return v == null || v.isEmpty() || v.equals("0") || v.equals("-1") || v.equals("null") || v.equals("0.0")
                || PAGING.contains(k) || PLACE.contains(k) || k.endsWith("Time") || k.endsWith("Date")
                || k.matches("is[A-Z].*");
    }

    /** 请求字段去掉公共参数 */
    private static Map<String, String> fields(Map<String, String> p) {
        Map<String, String> f = new java.util.LinkedHashMap<>(p);
        f.keySet().removeAll(PUBLIC);
        return f;
    }

    private static JsonObject obj(Map<String, String> f) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : f.entrySet()) {
            if (!PAGING.contains(e.getKey())) {
                o.addProperty(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static boolean same(JsonElement a, String v) {
        if (a == null || !a.isJsonPrimitive() || v == null) {
            return false;
        }
        String s = a.getAsString();
        if (s.equals(v)) {
            return true;
        }
        try {
            return Double.parseDouble(s) == Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static long id(Object o) {
        String s = o instanceof JsonObject ? str(((JsonObject) o).get("id"))
                : o instanceof JsonElement ? str((JsonElement) o) : o == null ? "" : o.toString();
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonElement e) {
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static String cap(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static int num(Map<String, String> f, int def, String... keys) {
        for (String k : keys) {
            long v = id(f.get(k));
            if (v > 0) {
                return (int) v;
            }
        }
        return def;
    }

    /** 今天起第 offset 天的日期 */
    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static Set<String> set(String... s) {
        return new HashSet<>(Arrays.asList(s));
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = envelope(true, 200, "成功");
        o.add("data", data);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        return envelope(false, code, msg);
    }

    private static JsonObject envelope(boolean success, int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", success);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("RefreshTime", System.currentTimeMillis() / 1000);
        return o;
    }
}
