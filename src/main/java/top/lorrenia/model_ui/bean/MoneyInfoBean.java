/*
 * Public-field holder for one record's name, status code, time, remark and amount.
 */
package top.lorrenia.model_ui.bean;

public class MoneyInfoBean {
    public String applyName;
    public int applyStatus;
    public String createTime;
    public String remark;
    public String money;
}
