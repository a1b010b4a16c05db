/*
 * Mutable record for one listed file or folder: name, description, path, icon id, total, size and
 * date, plus its FileType and FileFilter. All fields are public. The only constructor sets every
 * field, so the FOLDER and ALL defaults are always replaced by whatever the caller passes,
 * including null.
 */
package filepicker;

public class FileItem {
    public String name;
    public String description;
    public String path;
    public int icon;
    public long total;
    public FileType type = FileType.FOLDER;
    public FileFilter filter = FileFilter.ALL;
    public long size;
    public long date;

    public long getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public enum FileType {
        FOLDER, FILE
    }

    public enum FileFilter {
        IMAGES, MUSIC, ALL
    }

    public FileType getType() {
        return type;
    }

    public FileFilter getFilter() {
        return filter;
    }


    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getTotal() {
        return total;
    }

    public FileItem(String name,String desc, int icon, long total, String path, FileType filetype,FileFilter filter,long size,long date) {
        this.name = name;
        this.description = desc;
        this.icon = icon;
        this.total = total;
        this.path = path;
        this.type = filetype;
        this.size = size;
        this.date = date;
        this.filter =filter;
    }
}
