package com.welsanex.lepucare.ble.util;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.melsavia.blemidautumn.library.KLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

/**
 * describe: file operations utils
 */
public class FileUtils {
    /**
     * A String constant containing the value of line.separator, the operating system's
     * default line separator. This may be "\n", "\r\n" or some other character
     * sequence.
     */
    public static final String lineSeparator = System.getProperty("line.separator");

    /**
     * An empty {@code char} array.
     */
    public static final char[] emptyCharArray = new char[0];
    /**
     * check if the file is exist , suffix also need to be written /...../ddd/xxx.log
     */
    public static boolean isFileExists(String relativePath) {
        boolean flag = false;
        if (!"".equals(relativePath)) {
            String absolutePath = new File(PathUtils.getExternalAppFilesPath()).toString();
            // The absolute path of the this file
            File fileExists = new File(absolutePath + relativePath);
            flag = fileExists.exists();
        }

        return flag;
    }

    /**
     * @param path example:  /folder/xxxx.xx
     */
    public static void truncateFile(String path, String dir) {
        File logFile = new File(PathUtils.getExternalAppFilesPath() + "/" + path);
        try {
            if (!logFile.exists()) {
                FileUtils.createDir(dir);
                logFile.createNewFile();
            }
            FileWriter fileWriter = new FileWriter(logFile);
            fileWriter.write("");
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copy the directory.
     *
     * @param srcDir          The source directory.
     * @param destDir         The destination directory.
     * @param onReplaceListener Replace the listener.
     * @param onOneFileCopyListener  copy listener
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean copyDirReplacing(final File srcDir, final File destDir,
                                          final OnReplaceListener onReplaceListener,
                                          final OnOneFileCopyListener onOneFileCopyListener) {
        return copyDir(srcDir, destDir, onReplaceListener, false,onOneFileCopyListener);
    }

    /**
     * Copy the directory.
     *
     * @param srcDirPath          The path of source directory.
     * @param destDirPath         The path of destination directory.
     * @param onReplaceListener Replace the listener.
     * @param onOneFileCopyListener  copy listener
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean copyDirByPath(final String srcDirPath,
                                          final String destDirPath,
                                          final OnReplaceListener onReplaceListener,
                                          final OnOneFileCopyListener onOneFileCopyListener) {
        return copyDirReplacing(getFileByPath(srcDirPath), getFileByPath(destDirPath), onReplaceListener,onOneFileCopyListener);
    }


    /**
     * Return the file by path.
     *
     * @param filePath The path of file.
     * @return the file
     */
    public static File getFileByPath(final String filePath) {
        return isBlank(filePath) ? null : new File(filePath);
    }

    /**
     * Return whether string is blank.
     *
     * @param s The string.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isBlank(final String s) {
        if (s == null) {
            return true;
        }
        int len = s.length();
        for (int i = 0; i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copy the directory.
     *
     * @param srcDir          The source directory.
     * @param destDir         The destination directory.
     * @param onReplaceListener Replace the listener.
     * @param isMove          True to move, false to copy.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean copyDir(final File srcDir,
                                   final File destDir,
                                   final OnReplaceListener onReplaceListener,
                                   final boolean isMove,
                                   final OnOneFileCopyListener onOneFileCopyListener) {
        if (srcDir == null || destDir == null) {
            return false;
        }
        // destination directory must not be inside source directory
        String srcPath = srcDir.getPath() + File.separator;
        String destPath = destDir.getPath() + File.separator;
        if (destPath.contains(srcPath)) {
            return false;
        }
        if (!srcDir.exists() || !srcDir.isDirectory()) {
            return false;
        }
        if (!createOrExistsDir(destDir)) {
            return false;
        }

        File[] files = srcDir.listFiles();
        for (File file : files) {
            File oneDestFile = new File(destPath + file.getName());
            if (file.isFile()) {
                if (!copyFile(file, oneDestFile, onReplaceListener, isMove)) {
                    return false;
                }
                onOneFileCopyListener.onFileCopied();
            } else if (file.isDirectory()) {
                if (!copyDir(file, oneDestFile, onReplaceListener, isMove,onOneFileCopyListener)) {
                    return false;
                }
            }
        }
        return !isMove || deleteDir(srcDir);
    }

    /**
     * Return whether the directory exists.
     *
     * @param dir The file.
     * @return {@code true}: exists<br>{@code false}: does not exist
     */
    public static boolean createOrExistsDir(final File dir) {
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    /**
     *
     * @param destFile      The destination file.
     * @param replaceListener Replace the listener.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean copyFile(final File srcFile,
                                    final File destFile,
                                    final OnReplaceListener replaceListener,
                                    final boolean move) {
        if (srcFile == null || destFile == null) {
            return false;
        }

        // same file so do nothing
        if (srcFile.equals(destFile)) {
            return false;
        }
        // source file does not exist
        if (!srcFile.exists() || !srcFile.isFile()) {
            return false;
        }
        // destination file already exists
        if (destFile.exists()) {
            if (replaceListener.shouldReplace()) {
                //delete the destination file
                if (!destFile.delete()){
                    return false;
                }
            } else {
                return true;
            }
        }
        if (!createOrExistsDir(destFile.getParentFile())){
            return false;
        }
        try {
            return FileIOUtils.writeFileFromIS(destFile, new FileInputStream(srcFile), false) && !(move && !deleteFile(srcFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }

    }


    /**
     * auto create the directory
     */
    public static File createDir(String path) {
        File fileDir = new File(PathUtils.getExternalAppFilesPath() + "/" + path);
        fileDir.mkdirs();
        return fileDir;
    }


    /**
     *  create files
     */
    public static File createFile(String path) throws IOException {
        File fileFile = new File(PathUtils.getExternalAppFilesPath() + "/" + path);
        if (!fileFile.exists()) {
            fileFile.createNewFile();
        }
        return fileFile;
    }

    /**
     * auto create the directory and create the file
     */
    public static File appendLineToFile(String dir, String fileName, String content) {
        FileWriter fileWriter = null;
        File logFile = null;

        try {

            createDir(dir);
            logFile = createFile(dir + fileName);

            // Write file, true means the original content on the basis of adding, false is overwritten
            fileWriter = new FileWriter(logFile, true);
            fileWriter.write(content);
            fileWriter.write("\r\n");
            // Save
            fileWriter.flush();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Close the data stream to make sure the file content is correct
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return logFile;
    }

    /**
     * Delete the directory.
     *
     * @param dir The directory.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean deleteDir(final File dir) {
        if (dir == null) {
            return false;
        }
        // The directory does not exist so dont need to delete it.
        if (!dir.exists()) {
            return true;
        }
        // The dir is not a directory so get out
        if (!dir.isDirectory()) {
            return false;
        }
        // First delete the files under this directory
        File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (file.isFile()) {
                    if (!file.delete()) {
                        return false;
                    }
                } else if (file.isDirectory()) {
                    if (!deleteDir(file)) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }




    /**
     * @param path example:  /folder/xxxx.xx
     */
    public static boolean deleteFileByName(String path) {
        SecurityManager checker = new SecurityManager();
        boolean flag = false;
        if (!"".equals(path)) {
            String absolutePath = new File(PathUtils.getExternalAppFilesPath()).toString();
            File myFile = new File(absolutePath + path);
            checker.checkDelete(myFile.toString());
            if (myFile.isFile()) {
                try {
                    KLog.i("DirectoryManager deleteFile", path);
                    myFile.delete();
                    flag = true;
                } catch (SecurityException se) {
                    se.printStackTrace();
                }
            }
        }
        return flag;
    }

    /**
     * Delete files.
     *
     * @param file The file.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean deleteFile(final File file) {
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    ///////////////////////////////////////////////////////////////////////////
    // interface
    ///////////////////////////////////////////////////////////////////////////

    public interface OnReplaceListener {
        /**
         * Whether the file is to be replaced
         *
         * @return True to replace, false otherwise.
         */
        boolean shouldReplace();
    }

    public interface OnOneFileCopyListener{
        void onFileCopied();
    }


}
