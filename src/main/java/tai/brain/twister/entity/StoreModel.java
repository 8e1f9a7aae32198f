/*
 * Plain data holder with the same level fields as MemoryModel, but it has no persistence base
 * class and its constructor takes no result flag. Its setters return this, so values can be
 * chained after construction.
 */
package tai.brain.twister.entity;

import java.util.List;

public class StoreModel {
    private long id;
    private String title;
    private String level;
    private int isLock;
    private List<Integer> acounts;
    private int spanacount;
    private int totalacounts;
    /**
     * The six-argument constructor never sets this field, so every new instance starts at 0 until
     * setIsright is called.
     */
    private int isright = 0;

    /**
     * acounts is kept by reference rather than copied, and id stays 0 until setId is called.
     */
    public StoreModel(String title, String level, int isLock, List<Integer> acounts, int spanacount, int totalacounts) {
        this.title = title;
        this.level = level;
        this.isLock = isLock;
        this.acounts = acounts;
        this.spanacount = spanacount;
        this.totalacounts = totalacounts;
    }

    public List<Integer> getAcounts() {
        return acounts;
    }

    public long getId() {
        return id;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getIsright() {
        return isright;
    }

    public String getLevel() {
        return level;
    }

    public int getSpanacount() {
        return spanacount;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalacounts() {
        return totalacounts;
    }

    public StoreModel setAcounts(List<Integer> acounts) {
        this.acounts = acounts;
        return this;
    }

    public StoreModel setId(long id) {
        this.id = id;
        return this;
    }

    public StoreModel setIsLock(int isLock) {
        this.isLock = isLock;
        return this;
    }

    public StoreModel setIsright(int isright) {
        this.isright = isright;
        return this;
    }

    public StoreModel setLevel(String level) {
        this.level = level;
        return this;
    }

    public StoreModel setSpanacount(int spanacount) {
        this.spanacount = spanacount;
        return this;
    }

    public StoreModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public StoreModel setTotalacounts(int totalacounts) {
        this.totalacounts = totalacounts;
        return this;
    }
}
