/*
 * Pairs an amount string with a selection flag; the constructor sets both.
 */
package top.lorrenia.model_ui.bean;

public class MoneySelBean {
    public String money;
    public boolean isSel;
    public MoneySelBean(String money,boolean isSel){
        this.money = money;
        this.isSel = isSel;
    }
}
