/*
 * Public-field holder for one member's avatar, nick name, coin, id and count.
 */
package top.lorrenia.model_ui.bean;

public class TeamListBean {
    public String avatar;
    public String nick_name;
    public String userCoin;
    public String user_id;
    public int teamCount;
}
