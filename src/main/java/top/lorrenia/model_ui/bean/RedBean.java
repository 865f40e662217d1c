package top.lorrenia.model_ui.bean;

/**
 * One timed red packet: its name and either the remaining time ("mm:ss") or "可领取".
 */
public class RedBean {
    public String name;
    public String time;
    public RedBean(String name, String time) {
        this.name = name;
        this.time = time;
    }
}
