/*
 * Holds one user's account data as a mutable holder. Every field has a getter and setter that pass
 * the value or reference straight through, with no validation, defaulting or cross-field updates.
 * Many scalar fields are typed Object and every collection is List<?>, so callers must check
 * runtime types before using them. Being Serializable with no declared serialVersionUID, the
 * stream identity depends on the class shape, so any field change makes earlier serialized forms
 * unreadable. Serialization also fails unless photo and every non-null Object and list value are
 * serializable.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {

    /**
     * id is an int, so an unset user reads 0. idByString is a separate String field that nothing
     * here keeps in step with id.
     */
    private int id;
    /**
     * A String here, while TransportBean types its addTime as Object. The value is kept as given
     * and is not parsed into a date.
     */
    private String addTime;
    /**
     * Defaults to false and changes only through its setter. The getter uses the boolean
     * is-prefix.
     */
    private boolean deleteStatus;
    /**
     * userName and username are two distinct fields, each with its own accessors. Setting one
     * leaves the other unchanged, so code must read the one that was actually filled.
     */
    private String userName;
    private String trueName;
    private String password;
    private String userRole;
    /**
     * birthday, telephone, address and email are typed Object, so each may hold a string, number,
     * map or null depending on what was set. Cast them only after an instanceof check.
     */
    private Object birthday;
    private Object telephone;
    private int years;
    private Object address;
    /**
     * sex is a bare int, and this class defines no mapping from its values to meanings. An unset
     * value reads 0.
     */
    private int sex;
    private Object email;
    /**
     * mobile is a String, unlike telephone, which is typed Object.
     */
    private String mobile;
    /**
     * The only field typed with another bean. If it is non-null, serializing a UserBean requires
     * PhotoBean to be serializable.
     */
    private PhotoBean photo;
    private Object area;
    /**
     * status, userType and user_mold are plain ints, and this class enforces no allowed set of
     * values for them.
     */
    private int status;
    private Object pushUserID;
    private int userType;
    /**
     * rebateTotal, subcommission and availableBalance are doubles, so amounts carry binary
     * floating-point rounding; for example, 0.1 + 0.2 reads 0.30000000000000004. No rounding is
     * done here.
     */
    private double rebateTotal;
    private double subcommission;
    private Object cart_session_id;
    /**
     * integralTotal and integral are separate ints, and neither setter updates the other, so the
     * caller must keep any total in step.
     */
    private int integralTotal;
    private Object inviterUserId;
    private Object idcard;
    /**
     * lastLoginDate, loginDate and lastLoginIp are typed Object while loginIp is a String, so the
     * current and previous login values differ in type.
     */
    private Object lastLoginDate;
    private Object loginDate;
    private Object lastLoginIp;
    private String loginIp;
    /**
     * loginCount has no increment method here. Callers read it, add to it and set it back
     * themselves, and that sequence is not atomic across threads.
     */
    private int loginCount;
    private int report;
    private double availableBalance;
    /**
     * freezeBlance is typed Object while availableBalance is a double, so the two balances cannot
     * be combined without a type check and cast.
     */
    private Object freezeBlance;
    private int integral;
    private int gold;
    private Object config;
    /**
     * store and parent are typed Object, not StoreInfoBean or UserBean, so any nested value must
     * be type-checked before use.
     */
    private Object store;
    private Object parent;
    private int user_credit;
    /**
     * qq_openid and sina_openid are typed Object and read null until set.
     */
    private Object qq_openid;
    private Object sina_openid;
    private int third_party_user;
    private Object store_quick_menu;
    private Object img_url;
    private Object nick_name;
    private Object areaInfo;
    private Object addreddInfo;
    private Object company_name;
    private Object contact_title;
    private Object socio_group_name;
    private Object institution_name;
    private int user_mold;
    private Object roleResources;
    /**
     * These three flags and enabled all start false. A freshly constructed UserBean therefore
     * reads as not enabled, with all three account checks false, until each setter is called with
     * true.
     */
    private boolean accountNonExpired;
    private boolean accountNonLocked;
    private boolean credentialsNonExpired;
    private Object qq;
    private Object ww;
    private Object msn;
    /**
     * authoritiesString is a String kept apart from the authorities list, and nothing here derives
     * one from the other.
     */
    private String authoritiesString;
    private String idByString;
    private boolean enabled;
    private String username;
    /**
     * Every list field is List<?>, and its getter returns the stored list, not a copy. Reads
     * through it see later changes, and an unset list reads null rather than empty.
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
     * The leading underscores carry through to the accessor names get_common_Authorities and
     * get_all_Authorities.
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

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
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

    /**
     * Returns the stored PhotoBean reference, so changes to the returned object change this user's
     * photo as well.
     */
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

    public Object getPushUserID() {
        return pushUserID;
    }

    public void setPushUserID(Object pushUserID) {
        this.pushUserID = pushUserID;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public double getRebateTotal() {
        return rebateTotal;
    }

    public void setRebateTotal(double rebateTotal) {
        this.rebateTotal = rebateTotal;
    }

    public double getSubcommission() {
        return subcommission;
    }

    public void setSubcommission(double subcommission) {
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

    public Object getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(Object lastLoginDate) {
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
     * Returns the raw double; any formatting to a fixed number of decimals happens outside this
     * class.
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

    public Object getCompany_name() {
        return company_name;
    }

    public void setCompany_name(Object company_name) {
        this.company_name = company_name;
    }

    public Object getContact_title() {
        return contact_title;
    }

    public void setContact_title(Object contact_title) {
        this.contact_title = contact_title;
    }

    public Object getSocio_group_name() {
        return socio_group_name;
    }

    public void setSocio_group_name(Object socio_group_name) {
        this.socio_group_name = socio_group_name;
    }

    public Object getInstitution_name() {
        return institution_name;
    }

    public void setInstitution_name(Object institution_name) {
        this.institution_name = institution_name;
    }

    public int getUser_mold() {
        return user_mold;
    }

    public void setUser_mold(int user_mold) {
        this.user_mold = user_mold;
    }

    public Object getRoleResources() {
        return roleResources;
    }

    public void setRoleResources(Object roleResources) {
        this.roleResources = roleResources;
    }

    /**
     * Returns false until setAccountNonExpired(true) is called, because boolean fields default to
     * false.
     */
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

    /**
     * Like the three account flags, this reads false on a new instance until setEnabled(true)
     * runs.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the username field, not userName, so the two getters can give different results for
     * the same user.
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

    /**
     * Returns only the authorities list. _common_Authorities and _all_Authorities are held in
     * their own fields and are not merged into it.
     */
    public List<?> getAuthorities() {
        return authorities;
    }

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

    public void setRoles(List<?> roles) {
        this.roles = roles;
    }

    /**
     * Returns the stored list directly, which is null when the setter was never called.
     */
    public List<?> get_common_Authorities() {
        return _common_Authorities;
    }

    public void set_common_Authorities(List<?> _common_Authorities) {
        this._common_Authorities = _common_Authorities;
    }

    public List<?> get_all_Authorities() {
        return _all_Authorities;
    }

    /**
     * Replaces the reference outright, so passing null clears any earlier list rather than
     * emptying it in place.
     */
    public void set_all_Authorities(List<?> _all_Authorities) {
        this._all_Authorities = _all_Authorities;
    }
}
