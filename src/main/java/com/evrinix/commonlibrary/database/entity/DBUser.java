/*
 * Plain holder for one user row: one field per DBUSER column, a no-argument and a full
 * constructor, and a getter and setter per field, with no logic of its own. DBUserDao fills it
 * from cursors and reads it through the getters when binding statements.
 */
package com.evrinix.commonlibrary.database.entity;

/**
 * 登录用户，存于表 DBUSER（DBUserDao），mid 为主键，对应列 _id。
 */
public class DBUser {

    /**
     * Primary key, stored in column _id. DBUserDao also writes the SQLite row id back here after
     * an insert.
     */
    private long mid;
    /**
     * Stored as INTEGER NOT NULL, so an unset phone is saved and read back as 0.
     */
    private long phone;
    /**
     * String fields map to nullable TEXT columns. null is stored as SQL NULL and read back as
     * null, not as an empty string.
     */
    private String birthday;
    private String icons;
    private String idCard;
    private String nickName;
    private String position;
    private String realName;
    private String regTime;
    private String sign;
    private String labels;
    /**
     * The int and double fields map to NOT NULL columns. Unset values are 0 or 0.0, and a
     * migration fills a newly added one with 0.
     */
    private int status;
    private int gender;
    private int memberStatus;
    private double latitude;
    private double longitude;
    private String volunteerGrade;
    private int rank;
    private String wxBind;

    /**
     * Leaves every field at its default: 0, 0.0 or null.
     */
    public DBUser() {
    }

    /**
     * DBUserDao.readEntity 按列序调用；参数顺序与 UserDaoHoper.createDBUser 一致。
     */
    public DBUser(long mid, long phone, String birthday, String icons, String idCard, String nickName, String position, String realName, String regTime, String sign, String labels, int status, int gender, int memberStatus, double latitude, double longitude, String volunteerGrade, int rank, String wxBind) {
        // Arguments follow column order, 0 for mid through 18 for wxBind. Reordering the
        // parameters means changing the readEntity call to match.
        this.mid = mid;
        this.phone = phone;
        this.birthday = birthday;
        this.icons = icons;
        this.idCard = idCard;
        this.nickName = nickName;
        this.position = position;
        this.realName = realName;
        this.regTime = regTime;
        this.sign = sign;
        this.labels = labels;
        this.status = status;
        this.gender = gender;
        this.memberStatus = memberStatus;
        this.latitude = latitude;
        this.longitude = longitude;
        this.volunteerGrade = volunteerGrade;
        this.rank = rank;
        this.wxBind = wxBind;
    }

    public long getMid() {
        return this.mid;
    }

    public void setMid(long mid) {
        // Also called by DBUserDao when it copies the insert row id into the entity.
        this.mid = mid;
    }

    public long getPhone() {
        return this.phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIcons() {
        return this.icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getIdCard() {
        return this.idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRegTime() {
        return this.regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLabels() {
        return this.labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getMemberStatus() {
        return this.memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getVolunteerGrade() {
        return this.volunteerGrade;
    }

    public void setVolunteerGrade(String volunteerGrade) {
        this.volunteerGrade = volunteerGrade;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getWxBind() {
        return this.wxBind;
    }

    public void setWxBind(String wxBind) {
        this.wxBind = wxBind;
    }
}
