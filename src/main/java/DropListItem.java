/*
 * One entry of the drop list: the dropped file's absolute path and whether the converter has
 * finished it.
 */
public class DropListItem {
    String name;
    boolean done;
    public DropListItem(String name, boolean done) {
        this.name = name;
        this.done = done;
    }
}
