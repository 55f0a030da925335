package com.prirara.zhibo01.bean;

/**
 * The user profile from user/user_info/get. Every field is a String, and "未填写" marks one the
 * user never set.
 */
public class UserInfoBean {
    private String nickname;
    private String sex;
    private String age;
    /**
     * Avatar URL.
     */
    private String img;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * HomeFragment logs this.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                ", img='" + img + '\'' +
                '}';
    }
}
