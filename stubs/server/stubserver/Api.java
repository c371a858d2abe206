/*
 * Part of the backend stand-in (stubs/server): the data, held in memory and seeded from
 * seed.json, and the table from each path the app posts to (the part after /agentApp/ or
 * /app/) to what is done with it. Most paths are a plain list, read, insert, update or delete
 * on one table; the rest (login, codes, uploads, follows, reports, orders ...) are written
 * out below.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class Api {
    /** Reply shapes: what returnData is on success, and so what an error reply carries. */
    static final int LIST = 0, ARRAY = 1, OBJECT = 2, INT = 3, TEXT = 4, NONE = 5;

    /** Fields some bean reads as int: sent as numbers, or left out when not a number. */
    private static final Set<String> INT_KEYS = new HashSet<>(Arrays.asList("provinceId", "cityId", "areaId",
            "buyProvinceId", "buyCityId", "buyAreaId", "price", "sellingPrice", "unitPrice", "periodInt",
            "searchNumber", "generalize", "isFollow", "storiedBuildingId", "houseType", "versionCode", "count",
            "saleDoorCount", "dynamicCount"));
    /** Paths whose screens take "20011" for a lost login; every other path gets "1899". */
    private static final Set<String> GONE_20011 = new HashSet<>(Arrays.asList("CUSTOMER_SELECT", "SELECT_HOUSEINFO",
            "pubSecondhandInfo/SELECT_ALL"));
    /** Body fields matched as a part of the text, any one of them enough (a search box). */
    private static final Set<String> SEARCH = new HashSet<>(Arrays.asList("title", "name", "userName", "userPhone", "realName"));
    /** Body fields that never filter. */
    private static final Set<String> PAGING = new HashSet<>(Arrays.asList("pageNum", "pageRow", "orderBy"));
    /** The app's choice lists for ranges: 1-based index → [bounds[i-1], bounds[i]). */
    private static final double INF = Double.MAX_VALUE;
    private static final double[] TOTAL_PRICE = {0, 30, 50, 80, 100, 150, INF};
    private static final double[] UNIT_PRICE = {0, 10000, 12000, 15000, 18000, 20000, INF};
    private static final double[] AREA = {0, 50, 70, 90, 110, 130, 150, 200, INF};
    private static final double[] CUSTOMER_PRICE = {0, 50, 100, 150, 200, 250, 300, 500, 1000, INF};
    private static final int[] UNSERVICED_DAYS = {0, 3, 5, 7, 10, 15};
    /** New-house opening-time choices (MorePopWindow, 1-based): days since opening, from..to. */
    private static final int[][] OPEN_DAYS = {{-30, 30}, {-30, 0}, {-90, 0}, {-180, 0}, {0, 30}, {0, 90}};
    /** New-house feature labels, indexed by the codes in featureLabel (MorePopWindow's list). */
    private static final String[] LABELS = {"免费专车", "优惠楼盘", "品牌房企", "地铁沿线", "小户型", "现房", "低密度", "车位充足"};
    /** Order stages, indexed by the order status: the images added at that stage. */
    private static final String[] STAGES = {"firstVisitImg", "visitAgainImg", "roomReservationImg", "downPaymentsImg",
            "bookingAgreementImg", "batchLoanImg", "partyReconciliationImg", "drawBillImg"};
    private static final Map<String, String> KEYS = new HashMap<>();

    static {
        KEYS.put("accounts", "userId");
        KEYS.put("projects", "houseId");
        KEYS.put("listings", "houseId");
        KEYS.put("floorPlans", "saleDoorId");
        KEYS.put("provinces", "code_p");
        KEYS.put("cities", "code_c");
        KEYS.put("areas", "code_a");
        KEYS.put("files", "name");
    }

    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();

    Api(Reader seed) {
        Map<String, List<Map<String, Object>>> data = new Gson().fromJson(seed,
                new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {
                }.getType());
        tables.putAll(data);
        routes();
    }

    // ------------------------------------------------------------------ the path table

    private void routes() {
        // account, codes, upload, version
        open("login", OBJECT, this::login);
        open("whetherLogin", TEXT, this::whetherLogin);
        open("GETSECURITYCODE", NONE, this::sendCode);
        open("VERIFY_PHONE_NUMBER", NONE, c -> {
            useCode(c.s("userPhone"), c.s("validCode"));
            return null;
        });
        open("UPDATE_USERINFO", NONE, this::updateUser);
        open("FILE_UPLOAD", OBJECT, this::upload);
        open("OTHER_VERSION_CHECK", OBJECT, this::version);
        open("HOMEPAGE_ROTATION", LIST, c -> {
            c.table = "banners";
            Map<String, Object> data = page(c, t("banners"));
            data.put("count", t("banners").size());
            return data;
        });
        open("BASE_PHONE_GAIN_MESSAGE", ARRAY, c -> {
            List<String> phones = Arrays.asList(c.s("phoneArray").split(","));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> a : t("accounts")) {
                if (phones.contains(str(a.get("userPhone")))) {
                    found.add(a);
                }
            }
            return out("accounts", found, c);
        });

        // regions and the village → building → unit pickers
        open("SELECT_PROVINCE", LIST, c -> page(c, filter(c, "provinces")));
        open("SELECT_CITY", LIST, c -> page(c, filter(c, "cities")));
        open("SELECT_AREA", LIST, c -> page(c, filter(c, "areas")));
        on("selectXQByAll", LIST, c -> page(c, filter(c, "villages")));
        on("selectLDByAll", LIST, c -> page(c, filter(c, "buildings")));
        on("selectDYByAll", LIST, c -> page(c, filter(c, "units")));

        // new-house projects
        on("SELECT_HOUSEINFO", LIST, c -> page(c, sort(c, filter(c, "projects"), "-price", "price", "openTime", "-openTime")));
        on("SELECT_HOTSPOT_HOUSEINFO", LIST, c -> {
            c.table = "1".equals(c.s("type")) ? "listings" : "projects";
            List<Map<String, Object>> rows = new ArrayList<>("1".equals(c.s("type")) ? onShelf() : t("projects"));
            rows.sort(byNumber("searchNumber").reversed());
            return page(c, rows);
        });
        on("HOUSEINFO_DETAIL", OBJECT, this::project);
        on("HOUSEINFO_DETAIL_MORE", OBJECT, this::project);
        on("QUERY_HOUSE_RULE", OBJECT, c -> rowOf("projects", c.s("houseId")).get("houseRule"));
        on("QUERY_\u62a5\u5907HOUSE_RULE", OBJECT, c -> rowOf("projects", c.s("houseId")).get("houseRule"));
        on("HOUSEINFO_DETAIL_HOUSETYPE_COUNT", ARRAY, this::floorPlanCounts);
        on("HOUSEINFO_DETAIL_HOUSETYPE", LIST, c -> {
            if ("0".equals(c.s("room"))) {
                c.body.remove("room");
            }
            return page(c, filter(c, "floorPlans"));
        });
        on("HOUSEINFO_FOLLOW_ATTENTION", NONE, c -> follow(c, "projectFollows"));
        on("SELECT_HOUSEINFO_FOLLOW", LIST, c -> page(c, followed(c, "projects", "projectFollows")));
        on("TEN_KILOMETRE_HOUSE_INFO", LIST, this::nearby);
        on("HOUSEINFO_DETAIL_DYNAMIC", LIST, c -> page(c, newest(filter(c, "projectNews"))));
        on("SELECT_RECORD", LIST, c -> page(c, newest(filter(c, "projectNews"))));
        on("appAddHouseInfoDynamic", NONE, c -> {
            Map<String, Object> project = rowOf("projects", c.s("houseId"));
            insert("projectNews", row(c, "brokerId", c.uid(), "userName", c.user.get("userName"),
                    "houseName", project.get("title")));
            return null;
        });
        on("appUpdateHouseInfo", NONE, c -> {
            update(rowOf("projects", c.s("houseId")), c.body);
            return null;
        });

        // second-hand listings
        on("pubSecondhandInfo/SELECT_ALL", LIST, c -> {
            if ("1".equals(c.s("isMy"))) {
                c.body.put("brokerId", c.uid());
            }
            c.body.put("floorType", c.body.remove("type"));
            return page(c, sort(c, newest(filter(c, "listings")), "-price", "price", "createTime", "-createTime"));
        });
        on("SELECT_SECONDHAND_INFO", ARRAY, c -> page(c, filter(c, "listings")).get("list"));
        on("SELECT_TITLE_ADDRESS", ARRAY, c -> {
            String table = "2".equals(c.s("houseType")) ? "listings" : "projects";
            c.body.remove("houseType");
            return page(c, filter(c, table)).get("list");
        });
        on("pubSecondhandInfo/QUERY_BY_ID", OBJECT, this::listing);
        on("pubSecondhandInfo/APP_LIKE_LIST", ARRAY, c -> out("listings", onShelf(), c));
        on("pubSecondhandInfo/HOUSEINFO_DETAIL_DYNAMIC", LIST, c -> page(c, newest(filter(c, "listingNews"))));
        on("SELECT_SECOND_RECORD", LIST, c -> page(c, newest(filter(c, "listingNews"))));
        on("pubSecondFollow/SECOND_FOLLOW_ADD", NONE, c -> follow(c, "listingFollows"));
        on("pubSecondFollow/SELECT_Second_FOLLOW", LIST, c -> page(c, followed(c, "listings", "listingFollows")));
        on("addAppPubSecondHandInfoAndUserSellingHouse", NONE, c -> {
            Map<String, Object> listing = row(c, "status", "0", "deleteStatus", "1", "brokerId", c.uid(), "type", "0",
                    "realExplorationId", "", "collarKeyId", "");
            insert("listings", names(listing));
            c.msg = "提交成功，等待审核";
            return null;
        });
        on("pubSecondhandInfo/UPDATE", NONE, c -> {
            Map<String, Object> listing = rowOf("listings", c.s("houseId"));
            String kind = str(c.body.remove("isShi"));
            if (kind.equals("0")) {
                c.body.put("realExplorationId", c.uid());
            } else if (kind.equals("1")) {
                c.body.put("collarKeyId", c.uid());
            }
            names(update(listing, c.body));
            return null;
        });
        on("updateAppPubSecondHandInfo", NONE, c -> {
            String[] next = {"1", "2", "3", "4", "5"};
            int op = number(c.s("updateStatus"), -1);
            if (op < 0 || op >= next.length) {
                throw new Fail("1002", "操作类型不正确");
            }
            Map<String, Object> listing = rowOf("listings", c.s("houseId"));
            listing.put("status", next[op]);
            if (op == 1) {
                listing.put("remark", c.s("remark"));
            }
            listing.put("updateTime", now());
            return null;
        });
        on("AppSelectByHouseFollowUp", LIST, c -> page(c, newest(filter(c, "landlordFollowUps"))));
        on("AppAddHouseFollowUp", NONE, c -> {
            rowOf("listings", c.s("secondhouseId"));
            insert("landlordFollowUps", row(c, "brokerId", c.uid(), "brokerName", c.user.get("userName"),
                    "shopName", c.user.get("shopName")));
            return null;
        });

        // customers and their follow-ups
        on("CUSTOMER_SELECT", LIST, this::customers);
        on("CUSTOMER_SELECT_DETAILS", OBJECT, this::customer);
        on("CUSTOMER_INSERT", INT, c -> {
            for (Map<String, Object> other : t("customers")) {
                if (c.uid().equals(other.get("middlemanId")) && c.s("iphone").equals(other.get("iphone"))) {
                    throw new Fail("1003", "该客户已存在");
                }
            }
            Map<String, Object> customer = row(c, "middlemanId", c.uid(), "customerStatus", "0", "reportStatus", "",
                    "title", "", "customerType", "0", "followTime", now());
            customer.put("handingHouse", customer.remove("handing_house"));
            insert("customers", customer);
            return 1;
        });
        on("UPDATE_CUSTOMER_MESSAGE", INT, c -> {
            if (c.body.containsKey("handing_house")) {
                c.body.put("handingHouse", c.body.remove("handing_house"));
            }
            update(mine(rowOf("customers", c.s("id")), c), c.body);
            return 1;
        });
        on("ADD_FOLLOW", NONE, c -> {
            Map<String, Object> customer = mine(rowOf("customers", c.s("customerId")), c);
            insert("followUps", row(c, "middlemanId", c.uid(), "userName", c.user.get("userName"),
                    "constomerName", customer.get("name")));
            customer.put("customerStatus", c.s("status"));
            customer.put("followTime", now());
            return null;
        });
        on("SELECT_FOLLOW", LIST, c -> page(c, newest(filter(c, "followUps"))));

        // business: calls, reservations, the owners' selling-house pool
        on("APP_CALL_RECORD_LIST", LIST, c -> page(c, newest(filter(c, "calls"))));
        on("APP_CALL_RECORD_DELETE", INT, c -> delete("calls", c.s("id")));
        on("SUBSCRIBE_LIST", LIST, c -> {
            c.body.put("realName", c.body.remove("userName"));
            return page(c, newest(filter(c, "reservations")));
        });
        on("BROKER_SUBSCRIBE", INT, c -> claim(rowOf("reservations", c.s("id")), "type", "1", "agentId",
                c.s("agentId").isEmpty() ? c.uid() : c.s("agentId")));
        on("QUERY_USER_SELLING_HOUSE", LIST, c -> {
            if ("1".equals(c.s("status"))) {
                c.body.put("brokerId", c.uid());
            }
            return page(c, newest(filter(c, "sellingHouses")));
        });
        on("updateAppUserSellingHouse", INT, c -> claim(rowOf("sellingHouses", c.s("id")), "status", "1", "brokerId", c.uid()));

        // reports, viewings and orders
        on("REPORT_INSERT", NONE, this::report);
        on("REPORT_SELECT", LIST, c -> page(c, newest(reports(c))));
        on("selectByStationingOrManager", LIST, c -> {
            int everyone = filter(c, "reports").size();
            Map<String, Object> data = page(c, newest(reports(c)));
            data.put("totalZongCount", everyone);
            return data;
        });
        on("updateByStationingOrManager", NONE, this::updateReport);
        on("workReminder/SELECT", ARRAY, c -> {
            c.body.put("status", "2".equals(c.s("houseType")) ? "0" : "1");
            List<Map<String, Object>> rows = reports(c);
            rows.sort(Comparator.comparing(r -> str(r.get("presentTime"))));
            return out("reports", rows, c);
        });
        on("AppAddReportOrder", NONE, this::order);
        on("selectByReportOrderAndApp", LIST, c -> {
            if (isAgent(c.user)) {
                c.body.put("middlemanId", c.uid());
            }
            return page(c, newest(filter(c, "orders")));
        });
        on("AppDeleteReportOrder", NONE, c -> {
            if (delete("orders", c.s("id")) == 0) {
                throw new Fail("1002", "订单不存在");
            }
            return null;
        });
        on("AppUpdateReportOrder", NONE, this::orderStage);

        // messages
        on("SELECT_PUSH_RECORD", LIST, c -> page(c, newest(filter(c, "pushMessages"))));
    }

    // ------------------------------------------------------------------ special paths

    private Object login(Call c) {
        Map<String, Object> account = find("accounts", "userPhone", c.s("userPhone", "phone"));
        if (account == null) {
            throw new Fail("1001", "该手机号未注册");
        }
        if (!c.s("password", "passWord").equalsIgnoreCase(str(account.get("password")))) {
            throw new Fail("1001", "密码错误");
        }
        account.put("token", UUID.randomUUID().toString().replace("-", ""));
        c.msg = "登录成功";
        return out("accounts", account, c);
    }

    private Object whetherLogin(Call c) {
        Map<String, Object> account = user(c.s("id").isEmpty() ? str(c.head.get("userId")) : c.s("id"),
                c.s("token").isEmpty() ? str(c.head.get("token")) : c.s("token"));
        c.msg = account == null ? "未登录" : "已登录";
        return account == null ? "0" : "1";
    }

    private Object sendCode(Call c) {
        String phone = c.s("userPhone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("1004", "手机号格式不正确");
        }
        boolean known = find("accounts", "userPhone", phone) != null;
        if ("2".equals(c.s("codeType")) && known) {
            throw new Fail("1004", "该手机号已被绑定");
        }
        if (!"2".equals(c.s("codeType")) && !known) {
            throw new Fail("1004", "该手机号未注册");
        }
        t("codes").removeIf(r -> phone.equals(r.get("userPhone")));
        insert("codes", row(c, "code", String.format(Locale.US, "%06d", random.nextInt(1000000))));
        c.msg = "验证码已发送";
        return null;
    }

    private void useCode(String phone, String code) {
        for (Map<String, Object> r : t("codes")) {
            if (phone.equals(r.get("userPhone")) && !code.isEmpty() && code.equals(r.get("code"))) {
                t("codes").remove(r);
                return;
            }
        }
        throw new Fail("1005", "验证码错误");
    }

    private Object updateUser(Call c) {
        String type = c.s("updateType");
        Map<String, Object> account = c.user;
        if ("3".equals(type) && (account == null || !c.s("userPhone").isEmpty())) {
            account = find("accounts", "userPhone", c.s("userPhone"));
        }
        if (account == null) {
            throw new Fail("1899", "登录已失效，请重新登录");
        }
        if ("2".equals(type) || "3".equals(type) || !c.s("validCode").isEmpty()) {
            useCode(c.s("userPhone"), c.s("validCode"));
        }
        if ("2".equals(type) && find("accounts", "userPhone", c.s("userPhone")) != null) {
            throw new Fail("1004", "该手机号已被绑定");
        }
        for (String k : new String[]{"updateType", "validCode", "userId", "token", "type", "isShopowner"}) {
            c.body.remove(k);
        }
        update(account, c.body);
        c.msg = "修改成功";
        return null;
    }

    private Object upload(Call c) {
        if (c.file == null) {
            throw new Fail("1006", "请选择要上传的文件");
        }
        String name = (t("files").size() + 1) + "-" + c.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String url = "http://" + c.host + "/files/" + name;
        files.put(name, c.file);
        insert("files", row(c, "name", name, "fileName", c.fileName, "contentType", c.fileType,
                "size", String.valueOf(c.file.length), "url", url, "userId", c.uid()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", url);
        c.msg = "上传成功";
        return data;
    }

    private Object version(Call c) {
        int current = number(c.s("versionCode"), 0);
        Map<String, Object> newest = null;
        for (Map<String, Object> v : t("versions")) {
            int code = number(str(v.get("versionCode")), 0);
            if (str(v.get("osType")).equals(c.s("osType")) && code > current
                    && (newest == null || code > number(str(newest.get("versionCode")), 0))) {
                newest = v;
            }
        }
        if (newest == null) {
            throw new Fail("1007", "已是最新版本");
        }
        c.msg = "发现新版本";
        return out("versions", newest, c);
    }

    private Object project(Call c) {
        Map<String, Object> project = out("projects", rowOf("projects", c.s("houseId")), c);
        List<Map<String, Object>> doors = new ArrayList<>();
        for (Map<String, Object> door : t("floorPlans")) {
            if (door.get("houseId").equals(project.get("houseId"))) {
                doors.add(door);
            }
        }
        project.put("saleDoors", out("floorPlans", doors, c));
        project.put("saleDoorCount", doors.size());
        return project;
    }

    private Object floorPlanCounts(Call c) {
        Map<String, Integer> counts = new java.util.TreeMap<>();
        int all = 0;
        for (Map<String, Object> door : t("floorPlans")) {
            if (c.s("houseId").equals(door.get("houseId"))) {
                counts.merge(str(door.get("room")), 1, Integer::sum);
                all++;
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(pairs("room", "0", "count", all));
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            list.add(pairs("room", e.getKey(), "count", e.getValue()));
        }
        return list;
    }

    private Object nearby(Call c) {
        Map<String, Object> here = rowOf("projects", c.s("houseId"));
        c.table = "projects";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : t("projects")) {
            if (p != here && km(here, p) <= 10) {
                rows.add(p);
            }
        }
        rows.sort(Comparator.comparingDouble(p -> km(here, p)));
        return page(c, rows);
    }

    private static double km(Map<String, Object> a, Map<String, Object> b) {
        double lat1 = Math.toRadians(decimal(a.get("coordinateY"))), lat2 = Math.toRadians(decimal(b.get("coordinateY")));
        double dLon = Math.toRadians(decimal(b.get("coordinateX")) - decimal(a.get("coordinateX")));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private Object listing(Call c) {
        Map<String, Object> listing = out("listings", rowOf("listings", c.s("houseId")), c);
        List<Map<String, Object>> brokers = new ArrayList<>();
        for (String key : new String[]{"brokerId", "realExplorationId", "collarKeyId"}) {
            Map<String, Object> broker = find("accounts", "userId", str(listing.get(key)));
            if (broker != null && !brokers.contains(broker)) {
                brokers.add(broker);
            }
        }
        Map<String, Object> broker = brokers.isEmpty() ? new HashMap<String, Object>() : brokers.get(0);
        Map<String, Object> dynamic = pairs("userName", broker.get("userName"), "content", "",
                "headAddress", broker.get("headAddress"));
        for (Map<String, Object> news : t("listingNews")) {
            if (news.get("houseId").equals(listing.get("houseId"))) {
                dynamic = pairs("userName", news.get("userName"), "content", news.get("content"),
                        "headAddress", news.get("headAddress"));
            }
        }
        List<Map<String, Object>> manger = new ArrayList<>();
        for (Map<String, Object> b : brokers) {
            Map<String, Object> m = out("accounts", b, c);
            m.put("id", b.get("userId"));
            manger.add(m);
        }
        listing.put("manger", manger);
        listing.put("dynamicList", dynamic);
        return listing;
    }

    private Object follow(Call c, String table) {
        String userId = c.s("userId").isEmpty() ? c.uid() : c.s("userId");
        boolean add = "0".equals(c.s("followType"));
        for (String houseId : c.s("houseId").split(",")) {
            t(table).removeIf(r -> houseId.equals(r.get("houseId")) && userId.equals(r.get("userId")));
            if (add) {
                insert(table, pairs("houseId", houseId, "userId", userId));
            }
        }
        c.msg = add ? "关注成功" : "已取消关注";
        return null;
    }

    private List<Map<String, Object>> followed(Call c, String table, String follows) {
        String userId = c.s("followUserId").isEmpty() ? c.uid() : c.s("followUserId");
        c.table = table;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : t(follows)) {
            Map<String, Object> house = find(table, "houseId", str(f.get("houseId")));
            if (userId.equals(f.get("userId")) && house != null) {
                rows.add(0, house);
            }
        }
        return rows;
    }

    private Object customers(Call c) {
        c.body.put("middlemanId", c.uid());
        for (String k : new String[]{"purpose", "room", "propertyType"}) {
            int index = number(c.s(k), 0);
            c.body.put(k, index > 0 ? String.valueOf(index - 1) : "");
        }
        int area = number(str(c.body.remove("area")), 0);
        int price = number(str(c.body.remove("price")), 0);
        int idle = number(str(c.body.remove("servicingTime")), 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : newest(filter(c, "customers"))) {
            if ((area == 0 || within(r.get("area"), AREA, area)) && (price == 0 || within(r.get("price"), CUSTOMER_PRICE, price))
                    && (idle <= 0 || idle >= UNSERVICED_DAYS.length || days(r.get("followTime")) >= UNSERVICED_DAYS[idle])) {
                rows.add(r);
            }
        }
        if ("0".equals(c.s("orderBy"))) {
            rows.sort(Comparator.comparing((Map<String, Object> r) -> str(r.get("followTime"))).reversed());
        } else if ("1".equals(c.s("orderBy"))) {
            final Collator collator = Collator.getInstance(Locale.CHINA);
            rows.sort((a, b) -> collator.compare(str(a.get("name")), str(b.get("name"))));
        }
        return page(c, rows);
    }

    private Object customer(Call c) {
        Map<String, Object> customer = out("customers", mine(rowOf("customers", c.s("id")), c), c);
        customer.put("provinceName", nameOf("provinces", customer.get("provinceId")));
        customer.put("cityName", nameOf("cities", customer.get("cityId")));
        customer.put("areaName", nameOf("areas", customer.get("areaId")));
        customer.put("buyProvinceName", nameOf("provinces", customer.get("buyProvinceId")));
        customer.put("buyCityName", nameOf("cities", customer.get("buyCityId")));
        customer.put("buyAreaName", nameOf("areas", customer.get("buyAreaId")));
        // the customer's own app account, which the IM names by phone like every other account
        customer.putIfAbsent("userId", customer.get("iphone"));
        List<String> projects = new ArrayList<>(), listings = new ArrayList<>();
        List<Map<String, Object>> pub = new ArrayList<>();
        for (String id : str(customer.get("intentionBuilding")).split("@")) {
            Map<String, Object> p = find("projects", "houseId", id);
            if (p != null) {
                projects.add(str(p.get("title")));
                // the intended new-house projects (RecorderActivity edits them from this list)
                pub.add(pairs("houseId", id, "title", p.get("title"), "areaName", p.get("areaName"),
                        "address", p.get("address"), "type", p.get("type")));
            }
        }
        for (String id : str(customer.get("intentionBuilding2")).split("@")) {
            Map<String, Object> l = find("listings", "houseId", id);
            if (l != null) {
                listings.add(str(l.get("title")));
            }
        }
        customer.put("intentionBuildingName", String.join(",", projects));
        customer.put("intentionBuilding2Name", String.join(",", listings));
        customer.put("pubHouseInfo", pub);
        List<Map<String, Object>> follows = new ArrayList<>(), reports = new ArrayList<>();
        for (Map<String, Object> f : t("followUps")) {
            if (customer.get("id").equals(f.get("customerId"))) {
                follows.add(0, f);
            }
        }
        for (Map<String, Object> r : t("reports")) {
            if (customer.get("id").equals(r.get("customer"))) {
                reports.add(0, r);
            }
        }
        customer.put("customerFollow", out("followUps", follows, c));
        customer.put("reportRecords", out("reports", reports, c));
        int filled = 0, fields = 0;
        for (String k : new String[]{"name", "iphone", "sex", "age", "marriage", "retire", "provinceId", "qualification",
                "price", "area", "room", "purpose", "propertyType", "paymentMethod", "floor", "orientation", "decoration",
                "numberPeople", "spareName", "remark"}) {
            fields++;
            filled += str(customer.get(k)).isEmpty() ? 0 : 1;
        }
        customer.put("dataIntegrity", (filled * 100 / fields) + "%");
        return customer;
    }

    private Object report(Call c) {
        boolean second = "2".equals(c.s("houseType"));
        Map<String, Object> house = rowOf(second ? "listings" : "projects", c.s("houseInfoId"));
        // a report from a reservation carries the reserving user's id as "customer": it stands for the reservation
        Map<String, Object> reservation = c.s("subscribeId").isEmpty() ? null : rowOf("reservations", c.s("subscribeId"));
        Map<String, Object> customer = reservation != null || c.s("customer").isEmpty() ? null
                : mine(rowOf("customers", c.s("customer")), c);
        String name = c.s("nameReport"), phone = c.s("phoneReport");
        if (reservation != null) {
            name = str(reservation.get("realName"));
            phone = str(reservation.get("userPhone"));
        } else if (customer != null) {
            name = str(customer.get("name"));
            phone = str(customer.get("iphone"));
        }
        for (Map<String, Object> r : t("reports")) {
            if (phone.equals(r.get("iphone")) && c.s("houseInfoId").equals(r.get("houseInfoId"))
                    && c.s("houseType").equals(r.get("houseType")) && Arrays.asList("0", "1", "3").contains(str(r.get("status")))) {
                throw new Fail("1008", "该客户已报备此楼盘");
            }
        }
        insert("reports", row(c, "middlemanId", c.uid(), "status", "0", "rejectInformation", "", "takeLookImg", "",
                "customerName", name, "iphone", phone,
                "houseTitle", house.get("title"), "courtId", second ? house.get("brokerId") : house.get("homeCourtId")));
        if (customer != null) {
            customer.put("reportStatus", "0");
            customer.put("title", house.get("title"));
        }
        c.msg = "报备成功";
        return null;
    }

    private List<Map<String, Object>> reports(Call c) {
        if (isAgent(c.user)) {
            c.body.put("middlemanId", c.uid());
        }
        return filter(c, "reports");
    }

    private Object updateReport(Call c) {
        Map<String, Object> report = rowOf("reports", c.s("id"));
        Map<String, Object> changes = new HashMap<>();
        switch (c.s("operationType")) {
            case "0":
                changes.put("status", "1");
                break;
            case "1":
                changes.put("status", "2");
                changes.put("rejectInformation", c.s("rejectInformation"));
                break;
            case "2":
                changes.put("status", "3");
                changes.put("takeLookImg", c.s("takeLookImg"));
                break;
            case "3":
                changes.put("presentTime", c.s("presentTime"));
                break;
            case "4":
                changes.put("status", "4");
                break;
            default:
                throw new Fail("1002", "操作类型不正确");
        }
        update(report, changes);
        Map<String, Object> customer = find("customers", "id", str(report.get("customer")));
        if (customer != null && changes.containsKey("status") && !"2".equals(report.get("houseType"))) {
            customer.put("reportStatus", "1".equals(changes.get("status")) || "3".equals(changes.get("status")) ? "1" : "2");
        }
        return null;
    }

    private Object order(Call c) {
        Map<String, Object> report = rowOf("reports", c.s("reportId"));
        if (find("orders", "reportId", c.s("reportId")) != null) {
            throw new Fail("2003", "该报备已结单");
        }
        Map<String, Object> order = row(c, "status", "0", "customerName", report.get("customerName"),
                "customerPhone", report.get("iphone"), "houseTitle", report.get("houseTitle"),
                "courtName", report.get("houseTitle"), "tackLookBroker", report.get("tackLookBroker"),
                "tackLookPhone", report.get("tackLookPhone"), "middlemanId", report.get("middlemanId"));
        for (String stage : STAGES) {
            order.put(stage, "");
        }
        insert("orders", order);
        c.msg = "结单成功";
        return null;
    }

    private Object orderStage(Call c) {
        Map<String, Object> order = rowOf("orders", c.s("id"));
        int status = number(str(order.get("status")), 0);
        if (status >= STAGES.length) {
            throw new Fail("1002", "订单已完成");
        }
        String images = str(order.get(STAGES[status]));
        String added = c.s("imgUrl");
        order.put(STAGES[status], images.isEmpty() ? added : added.isEmpty() ? images : images + "," + added);
        order.put("status", String.valueOf(status + 1));
        if (!c.s("isBeiAn").isEmpty()) {
            order.put("isBeiAn", c.s("isBeiAn"));
        }
        order.put("updateTime", now());
        return null;
    }

    // ------------------------------------------------------------------ generic work

    /** Rows of a table that match the body: a field that names a column filters on it. */
    List<Map<String, Object>> filter(Call c, String table) {
        c.table = table;
        Set<String> columns = new HashSet<>();
        for (Map<String, Object> r : t(table)) {
            columns.addAll(r.keySet());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : t(table)) {
            boolean keep = true, searched = false, found = false;
            for (Map.Entry<String, Object> e : c.body.entrySet()) {
                String k = e.getKey(), v = str(e.getValue());
                if (v.isEmpty() || PAGING.contains(k)) {
                    continue;
                }
                if (k.equals("priceCondition")) {
                    keep &= within(r.get("sellingPrice"), TOTAL_PRICE, number(v, 0));
                } else if (k.equals("unitPriceCondition")) {
                    keep &= within(r.get("price"), UNIT_PRICE, number(v, 0));
                } else if (k.equals("buildingAreaCondition")) {
                    keep &= within(r.containsKey("buildingArea") ? r.get("buildingArea") : r.get("area"), AREA, number(v, 0));
                } else if (k.equals("openTimeCondition")) {
                    keep &= opens(r.get("openTime"), v);
                } else if ((k.startsWith("lowest") || k.startsWith("highest")) && !columns.contains(k)) {
                    String column = k.replaceFirst("^(lowest|highest)(.)", "$2");
                    column = Character.toLowerCase(column.charAt(0)) + column.substring(1);
                    double value = decimal(r.get(column)), bound = decimal(v);
                    keep &= k.startsWith("lowest") ? value >= bound : value <= bound;
                } else if (!columns.contains(k)) {
                    continue;
                } else if (SEARCH.contains(k)) {
                    searched = true;
                    found |= str(r.get(k)).contains(v);
                } else {
                    keep &= matches(r.get(k), v);
                }
            }
            if (keep && (!searched || found)) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** A row value against a body value: equal, or sharing a member when either is a comma list. */
    private static boolean matches(Object value, String wanted) {
        List<String> have = value instanceof List ? strings((List<?>) value) : Arrays.asList(str(value).split(","));
        for (String w : wanted.split(",")) {
            if (have.contains(w)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the opening time falls in any of the chosen periods (a comma list of codes). */
    private static boolean opens(Object openTime, String codes) {
        long ago = days(openTime);
        for (String code : codes.split(",")) {
            int i = number(code, 0) - 1;
            if (i >= 0 && i < OPEN_DAYS.length && ago >= OPEN_DAYS[i][0] && ago <= OPEN_DAYS[i][1]) {
                return true;
            }
        }
        return false;
    }

    private static boolean within(Object value, double[] bounds, int index) {
        if (index <= 0 || index >= bounds.length) {
            return true;
        }
        double v = decimal(value);
        return v >= bounds[index - 1] && v < bounds[index];
    }

    /** orderBy "1".."n" picks the nth key ("-" = descending); anything else keeps the order. */
    private List<Map<String, Object>> sort(Call c, List<Map<String, Object>> rows, String... keys) {
        int by = number(c.s("orderBy"), 0);
        if (by >= 1 && by <= keys.length) {
            String key = keys[by - 1].replace("-", "");
            Comparator<Map<String, Object>> order = key.endsWith("Time")
                    ? Comparator.comparing((Map<String, Object> r) -> str(r.get(key))) : byNumber(key);
            rows.sort(keys[by - 1].startsWith("-") ? order.reversed() : order);
        }
        return rows;
    }

    private static Comparator<Map<String, Object>> byNumber(String key) {
        return Comparator.comparingDouble(r -> decimal(r.get(key)));
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** One page (pageNum from 1, pageRow default 10) or, with no pageNum, every row. */
    Map<String, Object> page(Call c, List<Map<String, Object>> rows) {
        int size = c.s("pageNum").isEmpty() ? Math.max(rows.size(), 1) : Math.max(number(c.s("pageRow"), 10), 1);
        int pageNum = Math.max(number(c.s("pageNum"), 1), 1);
        int from = Math.min((pageNum - 1) * size, rows.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalCount", rows.size());
        data.put("totalPage", (rows.size() + size - 1) / size);
        data.put("list", out(c.table, rows.subList(from, Math.min(from + size, rows.size())), c));
        return data;
    }

    private List<Map<String, Object>> onShelf() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> l : t("listings")) {
            if ("3".equals(l.get("status"))) {
                rows.add(l);
            }
        }
        return rows;
    }

    /** Sets the field to the value only when the row still has its first state ("0"): 1 done, 0 taken. */
    private static int claim(Map<String, Object> row, String state, String value, String owner, String user) {
        if (!"0".equals(str(row.get(state)))) {
            return 0;
        }
        row.put(state, value);
        row.put(owner, user);
        row.put("updateTime", now());
        return 1;
    }

    private Map<String, Object> mine(Map<String, Object> customer, Call c) {
        if (!c.uid().equals(customer.get("middlemanId"))) {
            throw new Fail("1002", "客户不存在");
        }
        return customer;
    }

    private static boolean isAgent(Map<String, Object> user) {
        return user != null && "0".equals(user.get("type"));
    }

    /** Fills province/city/area names from their codes. */
    private Map<String, Object> names(Map<String, Object> row) {
        row.put("provinceName", nameOf("provinces", row.get("provinceId")));
        row.put("cityName", nameOf("cities", row.get("cityId")));
        row.put("areaName", nameOf("areas", row.get("areaId")));
        return row;
    }

    private String nameOf(String table, Object code) {
        Map<String, Object> r = find(table, KEYS.get(table), str(code));
        return r == null ? "" : str(r.get("name"));
    }

    // ------------------------------------------------------------------ rows

    List<Map<String, Object>> t(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    private static String key(String table) {
        return KEYS.containsKey(table) ? KEYS.get(table) : "id";
    }

    Map<String, Object> find(String table, String column, String value) {
        for (Map<String, Object> r : t(table)) {
            if (!value.isEmpty() && value.equals(str(r.get(column)))) {
                return r;
            }
        }
        return null;
    }

    private Map<String, Object> rowOf(String table, String id) {
        Map<String, Object> r = find(table, key(table), id);
        if (r == null) {
            throw new Fail("1002", "记录不存在");
        }
        return r;
    }

    Map<String, Object> insert(String table, Map<String, Object> row) {
        String key = key(table);
        if (str(row.get(key)).isEmpty()) {
            int next = 1;
            for (Map<String, Object> r : t(table)) {
                next = Math.max(next, number(str(r.get(key)), 0) + 1);
            }
            row.put(key, String.valueOf(next));
        }
        if (!row.containsKey("createTime")) {
            row.put("createTime", now());
        }
        row.put("updateTime", now());
        t(table).add(row);
        return row;
    }

    private static Map<String, Object> update(Map<String, Object> row, Map<String, Object> changes) {
        for (Map.Entry<String, Object> e : changes.entrySet()) {
            if (e.getValue() != null) {
                row.put(e.getKey(), e.getValue());
            }
        }
        row.put("updateTime", now());
        return row;
    }

    private int delete(String table, String id) {
        int before = t(table).size();
        t(table).removeIf(r -> id.equals(str(r.get(key(table)))));
        return before - t(table).size();
    }

    /** The body as a new row, plus the given pairs. */
    private static Map<String, Object> row(Call c, Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : c.body.entrySet()) {
            if (e.getValue() != null) {
                row.put(e.getKey(), e.getValue());
            }
        }
        row.putAll(pairs(pairs));
        return row;
    }

    private static Map<String, Object> pairs(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Copies rows for a reply: int fields as numbers, derived fields added, no passwords. */
    @SuppressWarnings("unchecked")
    Object out(String table, Object rows, Call c) {
        if (rows instanceof List) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object r : (List<?>) rows) {
                list.add(out(table, (Map<String, Object>) r, c));
            }
            return list;
        }
        return out(table, (Map<String, Object>) rows, c);
    }

    private Map<String, Object> out(String table, Map<String, Object> row, Call c) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.remove("password");
        if (!"login".equals(c.path)) {
            copy.remove("token");
        }
        if ("projects".equals(table) || "listings".equals(table)) {
            boolean followed = false;
            for (Map<String, Object> f : t("projects".equals(table) ? "projectFollows" : "listingFollows")) {
                followed |= f.get("houseId").equals(row.get("houseId")) && f.get("userId").equals(c.uid());
            }
            copy.put("isFollow", followed ? "1" : "0");
            copy.put("albumPicsList", split(row.get("albumPics")));
        }
        if ("projects".equals(table) && row.get("featureLabel") != null) {
            List<String> labels = new ArrayList<>();
            for (String code : split(row.get("featureLabel"))) {
                int i = number(code, -1);
                if (i >= 0 && i < LABELS.length) {
                    labels.add(LABELS[i]);
                }
            }
            copy.put("featureLabels", labels);
        }
        if ("reports".equals(table)) {
            copy.put("takeLookImgs", split(row.get("takeLookImg")));
        }
        if ("orders".equals(table)) {
            for (String stage : STAGES) {
                copy.put(stage + "s", split(row.get(stage)));
            }
        }
        for (String k : INT_KEYS) {
            // a customer's price is text to the app (CustomerBean, CustomerDetailsBean), empty when not given
            if (copy.get(k) instanceof String && !("customers".equals(table) && "price".equals(k))) {
                String v = (String) copy.remove(k);
                if (v.matches("-?\\d+(\\.\\d+)?")) {
                    copy.put(k, (long) Double.parseDouble(v));
                }
            }
        }
        return copy;
    }

    // ------------------------------------------------------------------ requests

    /** Runs one call and returns the reply envelope, or null when no route has the path. */
    synchronized Map<String, Object> handle(Call c) {
        Route route = routes.get(c.path);
        if (route == null) {
            return null;
        }
        c.user = user(str(c.head.get("userId")), str(c.head.get("token")));
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            if (!route.open && c.user == null) {
                throw new Fail(GONE_20011.contains(c.path) ? "20011" : "1899", "登录已失效，请重新登录");
            }
            Object data = route.op.run(c);
            reply.put("returnCode", "100");
            reply.put("returnMsg", c.msg == null ? "成功" : c.msg);
            reply.put("date", now());
            reply.put("returnData", data);
        } catch (Fail f) {
            reply.put("returnCode", f.code);
            reply.put("returnMsg", f.getMessage());
            reply.put("date", now());
            reply.put("returnData", empty(route.shape));
        }
        return reply;
    }

    private static Object empty(int shape) {
        switch (shape) {
            case LIST:
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("totalCount", 0);
                data.put("totalPage", 0);
                data.put("list", new ArrayList<>());
                return data;
            case ARRAY:
                return new ArrayList<>();
            case OBJECT:
                return new LinkedHashMap<>();
            case INT:
                return 0;
            case TEXT:
                return "";
            default:
                return null;
        }
    }

    private Map<String, Object> user(String userId, String token) {
        Map<String, Object> account = find("accounts", "userId", userId);
        return account != null && !token.isEmpty() && token.equals(account.get("token")) ? account : null;
    }

    private void on(String path, int shape, Op op) {
        routes.put(path, new Route(shape, false, op));
    }

    private void open(String path, int shape, Op op) {
        routes.put(path, new Route(shape, true, op));
    }

    // ------------------------------------------------------------------ values

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static long days(Object time) {
        try {
            Date then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(str(time));
            return (System.currentTimeMillis() - then.getTime()) / 86400000L;
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
    }

    static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    private static List<String> strings(List<?> values) {
        List<String> list = new ArrayList<>();
        for (Object v : values) {
            list.add(str(v));
        }
        return list;
    }

    private static List<String> split(Object v) {
        List<String> list = new ArrayList<>();
        for (String s : str(v).split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }

    private static int number(String v, int otherwise) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The leading number of a value ("89-143" → 89), 0 when there is none. */
    private static double decimal(Object v) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(str(v));
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    // ------------------------------------------------------------------ types

    interface Op {
        Object run(Call c);
    }

    private static final class Route {
        final int shape;
        final boolean open;
        final Op op;

        Route(int shape, boolean open, Op op) {
            this.shape = shape;
            this.open = open;
            this.op = op;
        }
    }

    /** One request: its path (after /agentApp/ or /app/), head, body and uploaded file. */
    static final class Call {
        final String path;
        final Map<String, Object> head;
        final Map<String, Object> body;
        final String host;
        byte[] file;
        String fileName;
        String fileType;
        Map<String, Object> user;
        String msg;
        String table = "";

        Call(String path, Map<String, Object> head, Map<String, Object> body, String host) {
            this.path = path;
            this.head = head;
            this.body = body;
            this.host = host;
        }

        /** The first of the named body fields that is set, else "". */
        String s(String... names) {
            for (String name : names) {
                String v = str(body.get(name));
                if (!v.isEmpty()) {
                    return v;
                }
            }
            return "";
        }

        String uid() {
            return user == null ? "" : str(user.get("userId"));
        }
    }

    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
