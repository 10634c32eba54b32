/*
 * Holds one user record as a flat set of mutable properties. Each field has a matching getter and
 * setter that read or replace it directly, with no validation, conversion or side effects. No
 * method touches any field but its own, so fields never affect each other and setters may be
 * called in any order. Unset fields keep Java defaults: 0, 0.0 or false for primitives, and null
 * for String, Object, List and PhotoBean. Many properties are typed Object or List<?>, so the
 * class fixes no shape for them and callers must cast what they read.
 */
package com.yt.lantianstore.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every field at its
 * default and is filled in through the setters. It does not override equals, hashCode or toString.
 * Two instances holding the same values are therefore unequal under equals, which falls back to
 * identity.
 */
public class RetrieveBean {

    /**
     * Primitive int, so an unset id reads as 0 rather than null. A caller cannot tell a missing id
     * from a real id of 0 by this field alone.
     */
    private int id;
    /**
     * Kept as a String, not a date type; no parsing or format check happens here, so whatever text
     * is set is returned unchanged.
     */
    private String addTime;
    /**
     * Defaults to false until setDeleteStatus is called; its getter uses the boolean is-prefix,
     * isDeleteStatus.
     */
    private boolean deleteStatus;
    /**
     * Separate from the username field further down: getUserName/setUserName reach this one and
     * getUsername/setUsername reach the other. Nothing copies one into the other, so code that
     * sets one and reads the other gets null.
     */
    private String userName;
    /**
     * Typed Object, like many fields here, so any value can be stored and a reader has to check or
     * cast its runtime type before using it as text.
     */
    private Object trueName;
    /**
     * Held as a plain String and returned by getPassword exactly as it was set; the bean applies
     * no transformation of its own.
     */
    private String password;
    private String userRole;
    private Object birthday;
    private Object telephone;
    /**
     * Plain int with default 0; any int, including a negative one, is accepted by setYears.
     */
    private int years;
    private Object address;
    /**
     * An int code whose values are not defined in this class; nothing restricts the range, so any
     * int is stored as given.
     */
    private int sex;
    private Object email;
    private String mobile;
    /**
     * The setter stores the given PhotoBean reference, not a copy. Changes made later through that
     * same object are therefore visible through getPhoto.
     */
    private PhotoBean photo;
    private Object area;
    /**
     * Like userType below, a plain int code with no checks. 0 is both the default and a value a
     * setter could pass, so 0 alone does not show whether the field was set.
     */
    private int status;
    private String pushUserID;
    private int userType;
    private int rebateTotal;
    private int subcommission;
    /**
     * Underscore-style names like this one keep the underscore in their accessors, giving
     * getCart_session_id and setCart_session_id.
     */
    private Object cart_session_id;
    private int integralTotal;
    private Object inviterUserId;
    private Object idcard;
    /**
     * lastLoginDate is a String while loginDate is Object, and lastLoginIp is Object while loginIp
     * is a String. The pairs are typed differently, so copying one into the other needs a
     * conversion or cast.
     */
    private String lastLoginDate;
    private Object loginDate;
    private Object lastLoginIp;
    private String loginIp;
    /**
     * Nothing in this class increments it; it changes only through setLoginCount.
     */
    private int loginCount;
    private int report;
    /**
     * The only double field. Binary floating point cannot hold most decimal fractions exactly, so
     * 0.1 + 0.2 reads back as 0.30000000000000004. Sums built from getAvailableBalance can carry
     * that rounding.
     */
    private double availableBalance;
    /**
     * Unlike availableBalance this one is Object, so it has no numeric default and reads as null
     * until set.
     */
    private Object freezeBlance;
    /**
     * Like gold and user_credit, an int that defaults to 0 and is changed only through its setter.
     */
    private int integral;
    private int gold;
    private Object config;
    private Object store;
    private Object parent;
    private int user_credit;
    private Object qq_openid;
    private Object sina_openid;
    private int third_party_user;
    private Object store_quick_menu;
    private Object img_url;
    private Object nick_name;
    private Object areaInfo;
    private Object addreddInfo;
    private Object roleResources;
    private Object hdticket;
    /**
     * These three flags and enabled all default to false. A new instance therefore reports false
     * from isAccountNonExpired, isAccountNonLocked, isCredentialsNonExpired and isEnabled until
     * each is set to true.
     */
    private boolean accountNonExpired;
    private boolean accountNonLocked;
    private boolean credentialsNonExpired;
    private Object qq;
    /**
     * A String kept apart from the authorities, _common_Authorities and _all_Authorities lists; no
     * method builds it from them or keeps them in step.
     */
    private String authoritiesString;
    /**
     * Independent of the int id: setId does not update it and setIdByString does not update id, so
     * the two can disagree.
     */
    private String idByString;
    private Object ww;
    private Object msn;
    private boolean enabled;
    /**
     * The second user-name field; only getUsername and setUsername reach it, never getUserName.
     */
    private String username;
    /**
     * List<?> fields accept a list of any element type. Through the getters, callers can read
     * elements only as Object and can add nothing but null, so each element must be cast to its
     * real type before use.
     */
    private List<?> files;
    private List<?> childs;
    private List<?> posits;
    private List<?> addrs;
    private List<?> albums;
    private List<?> favs;
    private List<?> authorities;
    private List<?> user_predepositlogs;
    private List<?> admin_predepositlogs;
    private List<?> ugcs;
    private List<?> from_msgs;
    private List<?> to_msgs;
    private List<?> gold_record;
    private List<?> gold_record_admin;
    private List<?> integral_logs;
    private List<?> integral_admin_logs;
    private List<?> syslogs;
    private List<?> accs;
    private List<?> ofs;
    private List<?> user_consults;
    private List<?> seller_consults;
    private List<?> seller_evaluate;
    private List<?> user_evaluate;
    private List<?> ofls;
    private List<?> rls;
    private List<?> sgs;
    private List<?> brands;
    private List<?> roles;
    /**
     * Names starting with an underscore keep it after get and set. That gives
     * get_common_Authorities/set_common_Authorities here and
     * get_all_Authorities/set_all_Authorities for the next field.
     */
    private List<?> _common_Authorities;
    private List<?> _all_Authorities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public boolean isDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(boolean deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Object getTrueName() {
        return trueName;
    }

    public void setTrueName(Object trueName) {
        this.trueName = trueName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public Object getTelephone() {
        return telephone;
    }

    public void setTelephone(Object telephone) {
        this.telephone = telephone;
    }

    public int getYears() {
        return years;
    }

    public void setYears(int years) {
        this.years = years;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public PhotoBean getPhoto() {
        return photo;
    }

    public void setPhoto(PhotoBean photo) {
        this.photo = photo;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPushUserID() {
        return pushUserID;
    }

    public void setPushUserID(String pushUserID) {
        this.pushUserID = pushUserID;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getRebateTotal() {
        return rebateTotal;
    }

    public void setRebateTotal(int rebateTotal) {
        this.rebateTotal = rebateTotal;
    }

    public int getSubcommission() {
        return subcommission;
    }

    public void setSubcommission(int subcommission) {
        this.subcommission = subcommission;
    }

    public Object getCart_session_id() {
        return cart_session_id;
    }

    public void setCart_session_id(Object cart_session_id) {
        this.cart_session_id = cart_session_id;
    }

    public int getIntegralTotal() {
        return integralTotal;
    }

    public void setIntegralTotal(int integralTotal) {
        this.integralTotal = integralTotal;
    }

    public Object getInviterUserId() {
        return inviterUserId;
    }

    public void setInviterUserId(Object inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    public Object getIdcard() {
        return idcard;
    }

    public void setIdcard(Object idcard) {
        this.idcard = idcard;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public Object getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(Object loginDate) {
        this.loginDate = loginDate;
    }

    public Object getLastLoginIp() {
        return lastLoginIp;
    }

    public void setLastLoginIp(Object lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public int getReport() {
        return report;
    }

    public void setReport(int report) {
        this.report = report;
    }

    /**
     * Returns the stored double as is; an unset balance reads as 0.0, the same as a real zero
     * balance.
     */
    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public Object getFreezeBlance() {
        return freezeBlance;
    }

    public void setFreezeBlance(Object freezeBlance) {
        this.freezeBlance = freezeBlance;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public Object getConfig() {
        return config;
    }

    public void setConfig(Object config) {
        this.config = config;
    }

    public Object getStore() {
        return store;
    }

    public void setStore(Object store) {
        this.store = store;
    }

    public Object getParent() {
        return parent;
    }

    public void setParent(Object parent) {
        this.parent = parent;
    }

    public int getUser_credit() {
        return user_credit;
    }

    public void setUser_credit(int user_credit) {
        this.user_credit = user_credit;
    }

    public Object getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(Object qq_openid) {
        this.qq_openid = qq_openid;
    }

    public Object getSina_openid() {
        return sina_openid;
    }

    public void setSina_openid(Object sina_openid) {
        this.sina_openid = sina_openid;
    }

    public int getThird_party_user() {
        return third_party_user;
    }

    public void setThird_party_user(int third_party_user) {
        this.third_party_user = third_party_user;
    }

    public Object getStore_quick_menu() {
        return store_quick_menu;
    }

    public void setStore_quick_menu(Object store_quick_menu) {
        this.store_quick_menu = store_quick_menu;
    }

    public Object getImg_url() {
        return img_url;
    }

    public void setImg_url(Object img_url) {
        this.img_url = img_url;
    }

    public Object getNick_name() {
        return nick_name;
    }

    public void setNick_name(Object nick_name) {
        this.nick_name = nick_name;
    }

    public Object getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(Object areaInfo) {
        this.areaInfo = areaInfo;
    }

    public Object getAddreddInfo() {
        return addreddInfo;
    }

    public void setAddreddInfo(Object addreddInfo) {
        this.addreddInfo = addreddInfo;
    }

    public Object getRoleResources() {
        return roleResources;
    }

    public void setRoleResources(Object roleResources) {
        this.roleResources = roleResources;
    }

    public Object getHdticket() {
        return hdticket;
    }

    public void setHdticket(Object hdticket) {
        this.hdticket = hdticket;
    }

    public boolean isAccountNonExpired() {
        return accountNonExpired;
    }

    public void setAccountNonExpired(boolean accountNonExpired) {
        this.accountNonExpired = accountNonExpired;
    }

    public boolean isAccountNonLocked() {
        return accountNonLocked;
    }

    public void setAccountNonLocked(boolean accountNonLocked) {
        this.accountNonLocked = accountNonLocked;
    }

    public boolean isCredentialsNonExpired() {
        return credentialsNonExpired;
    }

    public void setCredentialsNonExpired(boolean credentialsNonExpired) {
        this.credentialsNonExpired = credentialsNonExpired;
    }

    public Object getQq() {
        return qq;
    }

    public void setQq(Object qq) {
        this.qq = qq;
    }

    public String getAuthoritiesString() {
        return authoritiesString;
    }

    public void setAuthoritiesString(String authoritiesString) {
        this.authoritiesString = authoritiesString;
    }

    public String getIdByString() {
        return idByString;
    }

    public void setIdByString(String idByString) {
        this.idByString = idByString;
    }

    public Object getWw() {
        return ww;
    }

    public void setWw(Object ww) {
        this.ww = ww;
    }

    public Object getMsn() {
        return msn;
    }

    public void setMsn(Object msn) {
        this.msn = msn;
    }

    /**
     * Reads the field set by setEnabled; it stays false on a new instance until set.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the username field, not userName. The accessor names differ only in the case of one
     * letter, so getUserName and getUsername reach different values.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<?> getFiles() {
        return files;
    }

    /**
     * Stores the caller's list reference itself, not a copy, and getFiles hands the same reference
     * back, so the bean and its caller share one list. Each List setter and getter in this class
     * works the same way, and a null argument clears the field.
     */
    public void setFiles(List<?> files) {
        this.files = files;
    }

    public List<?> getChilds() {
        return childs;
    }

    public void setChilds(List<?> childs) {
        this.childs = childs;
    }

    public List<?> getPosits() {
        return posits;
    }

    public void setPosits(List<?> posits) {
        this.posits = posits;
    }

    public List<?> getAddrs() {
        return addrs;
    }

    public void setAddrs(List<?> addrs) {
        this.addrs = addrs;
    }

    public List<?> getAlbums() {
        return albums;
    }

    public void setAlbums(List<?> albums) {
        this.albums = albums;
    }

    public List<?> getFavs() {
        return favs;
    }

    public void setFavs(List<?> favs) {
        this.favs = favs;
    }

    public List<?> getAuthorities() {
        return authorities;
    }

    /**
     * Stores the list as given; it has no link to authoritiesString, which must be set separately
     * if both are used.
     */
    public void setAuthorities(List<?> authorities) {
        this.authorities = authorities;
    }

    public List<?> getUser_predepositlogs() {
        return user_predepositlogs;
    }

    public void setUser_predepositlogs(List<?> user_predepositlogs) {
        this.user_predepositlogs = user_predepositlogs;
    }

    public List<?> getAdmin_predepositlogs() {
        return admin_predepositlogs;
    }

    public void setAdmin_predepositlogs(List<?> admin_predepositlogs) {
        this.admin_predepositlogs = admin_predepositlogs;
    }

    public List<?> getUgcs() {
        return ugcs;
    }

    public void setUgcs(List<?> ugcs) {
        this.ugcs = ugcs;
    }

    public List<?> getFrom_msgs() {
        return from_msgs;
    }

    public void setFrom_msgs(List<?> from_msgs) {
        this.from_msgs = from_msgs;
    }

    public List<?> getTo_msgs() {
        return to_msgs;
    }

    public void setTo_msgs(List<?> to_msgs) {
        this.to_msgs = to_msgs;
    }

    public List<?> getGold_record() {
        return gold_record;
    }

    public void setGold_record(List<?> gold_record) {
        this.gold_record = gold_record;
    }

    public List<?> getGold_record_admin() {
        return gold_record_admin;
    }

    public void setGold_record_admin(List<?> gold_record_admin) {
        this.gold_record_admin = gold_record_admin;
    }

    public List<?> getIntegral_logs() {
        return integral_logs;
    }

    public void setIntegral_logs(List<?> integral_logs) {
        this.integral_logs = integral_logs;
    }

    public List<?> getIntegral_admin_logs() {
        return integral_admin_logs;
    }

    public void setIntegral_admin_logs(List<?> integral_admin_logs) {
        this.integral_admin_logs = integral_admin_logs;
    }

    public List<?> getSyslogs() {
        return syslogs;
    }

    public void setSyslogs(List<?> syslogs) {
        this.syslogs = syslogs;
    }

    public List<?> getAccs() {
        return accs;
    }

    public void setAccs(List<?> accs) {
        this.accs = accs;
    }

    public List<?> getOfs() {
        return ofs;
    }

    public void setOfs(List<?> ofs) {
        this.ofs = ofs;
    }

    public List<?> getUser_consults() {
        return user_consults;
    }

    public void setUser_consults(List<?> user_consults) {
        this.user_consults = user_consults;
    }

    public List<?> getSeller_consults() {
        return seller_consults;
    }

    public void setSeller_consults(List<?> seller_consults) {
        this.seller_consults = seller_consults;
    }

    public List<?> getSeller_evaluate() {
        return seller_evaluate;
    }

    public void setSeller_evaluate(List<?> seller_evaluate) {
        this.seller_evaluate = seller_evaluate;
    }

    public List<?> getUser_evaluate() {
        return user_evaluate;
    }

    public void setUser_evaluate(List<?> user_evaluate) {
        this.user_evaluate = user_evaluate;
    }

    public List<?> getOfls() {
        return ofls;
    }

    public void setOfls(List<?> ofls) {
        this.ofls = ofls;
    }

    public List<?> getRls() {
        return rls;
    }

    public void setRls(List<?> rls) {
        this.rls = rls;
    }

    public List<?> getSgs() {
        return sgs;
    }

    public void setSgs(List<?> sgs) {
        this.sgs = sgs;
    }

    public List<?> getBrands() {
        return brands;
    }

    public void setBrands(List<?> brands) {
        this.brands = brands;
    }

    public List<?> getRoles() {
        return roles;
    }

    /**
     * Like every setter here, replaces the whole reference; no element is merged with the list
     * previously held.
     */
    public void setRoles(List<?> roles) {
        this.roles = roles;
    }

    public List<?> get_common_Authorities() {
        return _common_Authorities;
    }

    public void set_common_Authorities(List<?> _common_Authorities) {
        this._common_Authorities = _common_Authorities;
    }

    public List<?> get_all_Authorities() {
        return _all_Authorities;
    }

    public void set_all_Authorities(List<?> _all_Authorities) {
        this._all_Authorities = _all_Authorities;
    }


}
