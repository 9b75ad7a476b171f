/*
 * Holds the user's fields in two forms. Gson maps them from JSON by their @SerializedName names,
 * and the Parcel constructor and writeToParcel copy them in one fixed order, so the object can be
 * stored or passed as a Parcelable. CREATOR rebuilds a User from a Parcel through the protected
 * constructor, and the getters and setters pass values through unchanged.
 */
package com.fenrania.and.libapp.entiy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user as the server sends it and as it is stored locally (MMKV, as a Parcelable).
 */
public class User implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("token")
    private String token;
    /** 1 visitor (device login), 2 logged in with an account. */
    @SerializedName("userType")
    private int userType;
    @SerializedName("isVip")
    private int isVip;
    /** 0 never VIP, 1 VIP, 2 expired. */
    @SerializedName("vipStatus")
    private int vipStatus;
    @SerializedName("vipType")
    private int vipType;
    /** End of the VIP time, in seconds. */
    @SerializedName("vipExpireTime")
    private long vipExpireTime;
    /** Whole days of VIP time left. */
    @SerializedName("vipDays")
    private int vipDays;

    /**
     * Leaves every number at zero and every string null, which Gson then overwrites with what the
     * JSON holds.
     */
    public User() {
    }

    /**
     * Reads the fields in exactly the order that writeToParcel writes them. If a field is added to
     * one side only, every later read is shifted and takes another field's bytes.
     */
    protected User(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        token = in.readString();
        userType = in.readInt();
        isVip = in.readInt();
        vipStatus = in.readInt();
        vipType = in.readInt();
        // vipExpireTime is the only long, so it is read with readLong to match writeLong. Reading
        // it as an int would put every later field out of step.
        vipExpireTime = in.readLong();
        vipDays = in.readInt();
    }

    /**
     * Any new field must be written here and read in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(token);
        dest.writeInt(userType);
        dest.writeInt(isVip);
        dest.writeInt(vipStatus);
        dest.writeInt(vipType);
        dest.writeLong(vipExpireTime);
        dest.writeInt(vipDays);
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this object by reflection under the exact name CREATOR, so it must stay
     * public, static and named this way.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new User[size];
        }
    };

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public int getUserType() { return userType; }
    public void setUserType(int userType) { this.userType = userType; }
    public int getIsVip() { return isVip; }
    public void setIsVip(int isVip) { this.isVip = isVip; }
    public int getVipStatus() { return vipStatus; }
    public void setVipStatus(int vipStatus) { this.vipStatus = vipStatus; }
    public int getVipType() { return vipType; }
    public void setVipType(int vipType) { this.vipType = vipType; }
    public long getVipExpireTime() { return vipExpireTime; }
    public void setVipExpireTime(long vipExpireTime) { this.vipExpireTime = vipExpireTime; }
    public int getVipDays() { return vipDays; }
    public void setVipDays(int vipDays) { this.vipDays = vipDays; }
}
