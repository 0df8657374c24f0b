/*
 * Builds the app's channel list as a list of channel groups, creating the group at index 0 first
 * as a favorites group that collects favored channels from the other groups. The constructor reads
 * three sources in order: a JSON category array from Startup, the Startup playlist text parsed
 * line by line, and playlist files in a folder on each storage volume, one category per file.
 * Hidden categories are removed last. Each channel gets a sequential numeric title from
 * channelCounter, which findChannelPosition depends on. Static indexes hold the current position
 * shared with getCurrentCategory, getCurrentChannel and getCurrentSource, and static helpers
 * write, delete and export files in cacheDir.
 */
package app.playlist;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.util.Base64;

import app.util.Utils;

import app.lookup.NetUtils;
import app.lookup.Startup;

import com.player.activity.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import n.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import setting.MySettings;

public class ChannelList extends ArrayList<ChannelGroup>
{
    public static String programTitle;
    /**
     * Computed once at class initialization from the external storage root, a decoded separator
     * and Utils.folderName(); writeFile, deleteCacheFile and buildBackupJson all work inside this
     * folder.
     */
    public static String cacheDir = Environment.getExternalStorageDirectory().getPath() + NPStringFog.decode(new byte[]{}, "", -4188) + Utils.folderName();
    public static ArrayList<String> categoryNames = new ArrayList<>();
    public static boolean isEnabled = false;
    /**
     * These indexes are static, so every ChannelList instance shares them; the constructor
     * restores them from settings, and the getters correct them when they point past the end.
     */
    public static int categoryIndex = 0;
    public static int channelIndex = 0;
    public static int sourceIndex = 0;
    public static int selectedIndex = 0;
    public static int saveInterval = 0;
    public static int loadInterval = 0;
    public static boolean playbackMode = false;
    public static boolean seekSupported = false;
    public static long programStart = 0;
    public static long playbackEnd = 0;
    public static long playbackTime = 0;
    public static boolean catchUpMode = false;
    public static boolean isLoaded = false;
    public static boolean hasError = false;
    public static String sourceName = "";
    public static String playingUrl = "";
    public static String defaultTitle = NPStringFog.decode(new byte[]{}, "", 1.5583338E09f);
    /**
     * Next channel number, starting at 1. Each channel created here takes it as its title, so
     * titles run consecutively in creation order. JSON groups only advance it by their channel
     * count.
     */
    public int channelCounter = 1;

    static
    {
        // results unused
        Environment.getExternalStorageDirectory().getPath();
        Utils.folderName();
    }

    /**
     * Group positions depend on the order below: favorites at 0, then JSON groups, then
     * playlist-text groups, then one group per storage file, before hidden groups are removed.
     */
    public ChannelList(Context context)
    {
        String channels = app.lookup.Startup.channelListText;
        JSONArray jsonArray = app.lookup.Startup.jsonList;

        //add the favorites category
        ChannelList.categoryNames = new ArrayList<>();
        ChannelGroup localGroup = new ChannelGroup();
        localGroup.name = NPStringFog.decode(new byte[]{}, "", -31610);
        add(localGroup);
        //Build ChannelList
        //add json channels
        if(! Startup.enabled && jsonArray != null)
            try {
                JSONObject categoryObj;
                for(int ii = 0; ii < jsonArray.length(); ++ii) {
                    categoryObj = jsonArray.optJSONObject(ii);
                    ChannelGroup group = new ChannelGroup(MyApplication.appContext,categoryObj);
                    channelCounter += group.channels.size();
                    add(group);
                    categoryNames.add(group.name);
                    // Copies the same Channel objects into the favorites group, so a change to one
                    // is seen through both groups.
                    this.get(0).channels.addAll(group.favorites);
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }

        //append channels from play list
        String[] sections = channels.replace("\r\n", "\n").split("\n");
        for(String section : sections)
        {
            section = section.trim();
            // A line with the category marker starts a new group. Later channel lines attach to
            // whichever group is last, so channels before any category line land in the favorites
            // group or the last JSON group.
            if(section.contains(NPStringFog.decode(new byte[]{}, "",23935)))
            {
                if (section.contains(NPStringFog.decode(new byte[]{},"",false))
                        || section.contains(NPStringFog.decode(new byte[]{},"",413339852L)) ) {
                    // The third field becomes the header option. A matching line with fewer than
                    // three fields throws out of the constructor, because no try surrounds this
                    // step.
                    String[] parts = section.split(NPStringFog.decode(new byte[]{},"",true, true));
                    MySettings.get().setHeaderOption(parts[2]);
                }
                ChannelGroup group = new ChannelGroup();
                // The category field is the text before the first separator. If it holds a second
                // marker, the text before that marker is the name and the text after it is the
                // description.
                String categoryName = section.split(NPStringFog.decode(new byte[]{}, "", -8.64848034E08))[0];
                if(categoryName.contains(NPStringFog.decode(new byte[]{}, "",true, false)))
                {
                    group.name = categoryName.split(NPStringFog.decode(new byte[]{}, "", 1.991878095E09))[0];
                    group.description = categoryName.split(NPStringFog.decode(new byte[]{}, "", -2.1302702E09F))[1];
                }
                else
                {
                    group.name = categoryName;
                    group.description = "";
                }
                add(group);
                ChannelList.categoryNames.add(group.name);
            }
            else if(section.contains(NPStringFog.decode(new byte[]{}, "",-1.83878072E08)))
            {
                // The id is the trimmed text before the first separator, and the link begins one
                // character after the first occurrence of the link marker.
                String id = section.split(NPStringFog.decode(new byte[]{}, "", -491544710L))[0].trim();
                int linkStart = section.indexOf(NPStringFog.decode(new byte[]{}, "",false, false));
                // This local shadows the static channelIndex. A value of -1 means the last group
                // has no channel with this id yet.
                int channelIndex = -1;
                // Only the last group is searched. A repeated id there adds its sources to the
                // existing channel instead of creating a second channel.
                for(int jj = 0; jj < get(size() - 1).channels.size(); ++jj)
                    if(get(size() - 1).channels.get(jj).id.equals(id))
                    { channelIndex = jj; break; }
                if(channelIndex > -1)
                {
                    Channel channel = this.get(size() - 1).channels.get(channelIndex);
                    String link = section.substring(linkStart + 1);
                    // A link holding the multi-link marker is split into pieces. A piece holding
                    // the name marker, written as A, marker, B, gives URL A and source name B.
                    // Other pieces get an empty name.
                    if(link.contains(NPStringFog.decode(new byte[]{}, "",true)))
                    {
                        String[] backupLinks = link.split(NPStringFog.decode(new byte[]{}, "", -18479));
                        for(String backupLink : backupLinks)
                            if(backupLink.contains(NPStringFog.decode(new byte[]{}, "",9.306363E08F)))
                            {
                                String resolution = backupLink.substring(backupLink.indexOf(NPStringFog.decode(new byte[]{}, "", -32665)) + 1);
                                // Names and URLs are always appended in pairs, so index i of
                                // sourceNames and urls describes the same source.
                                channel.sourceNames.add(resolution);
                                backupLink = backupLink.substring(0, backupLink.indexOf(NPStringFog.decode(new byte[]{}, "", -1468530502L)));
                                channel.urls.add(backupLink);
                            }
                            else { channel.sourceNames.add(""); channel.urls.add(backupLink); }
                    }
                    else if(link.contains(NPStringFog.decode(new byte[]{}, "",false)))
                    {
                        String resolution = link.substring(link.indexOf(NPStringFog.decode(new byte[]{}, "", 4231)) + 1);
                        channel.sourceNames.add(resolution);
                        link = link.substring(0, link.indexOf(NPStringFog.decode(new byte[]{}, "", -9.091226E08F)));
                        channel.urls.add(link);
                    }
                    else { channel.sourceNames.add(""); channel.urls.add(link); }
                }
                else
                {
                    // A new channel is titled with the counter. For example, with counter 5 the
                    // title is "5" and the counter becomes 6 at the end.
                    Channel channel = new Channel();
                    channel.title = channelCounter + "";
                    channel.id = id;
                    String link = section.substring(linkStart + 1);
                    if(link.contains(NPStringFog.decode(new byte[]{}, "",false, false)))
                    {
                        String[] backupLinks = link.split(NPStringFog.decode(new byte[]{}, "", -1473771662L));
                        for(String backupLink : backupLinks)
                            if(backupLink.contains(NPStringFog.decode(new byte[]{}, "", 1023626884L)))
                            {
                                String resolution = backupLink.substring(backupLink.indexOf(NPStringFog.decode(new byte[]{}, "", true, false)) + 1);
                                channel.sourceNames.add(resolution);
                                backupLink = backupLink.substring(0, backupLink.indexOf(NPStringFog.decode(new byte[]{}, "", false, true)));
                                channel.urls.add(backupLink);
                            }
                            else { channel.sourceNames.add(""); channel.urls.add(backupLink); }
                    }
                    else if(link.contains(NPStringFog.decode(new byte[]{}, "", 25743)))
                    {
                        String resolution = link.substring(link.indexOf(NPStringFog.decode(new byte[]{}, "", 6.11274347E08)) + 1);
                        channel.sourceNames.add(resolution);
                        link = link.substring(0, link.indexOf(NPStringFog.decode(new byte[]{}, "", true, true)));
                        channel.urls.add(link);
                    }
                    else { channel.sourceNames.add(""); channel.urls.add(link); }
                    channel.groupName = get(size() - 1).name;
                    get(size() - 1).channels.add(channel);
                    // Favored channels go straight into group 0 here. The JSON and file groups
                    // instead copy their favorites after the group is complete.
                    if(MySettings.get().isChannelFavored(channel))
                    {
                        get(size() - 1).favorites.add(channel);
                        channel.favored = true;
                        this.get(0).channels.add(channel);
                    }
                    ++channelCounter;
                }
            }
        }

        //add channels from playlist files on the storage volumes
        String[] storagePathes = new String[0];
        // Storage volume paths are read through a reflective call on the StorageManager service.
        // Any failure leaves the array empty, so no volume folders are read.
        try {
            StorageManager storageManager = (StorageManager)MyApplication.appContext
                    .getSystemService(NPStringFog.decode(new byte[]{70,22,89,16,86,85,80},"",false));
            storagePathes = (String[]) StorageManager.class
                    .getMethod(NPStringFog.decode(new byte[]{83,83,77,48,93,13,65,91,92,54,83,21,92,69},"",-1.039678899E09))
                    .invoke(storageManager);
        }
        catch (Exception e) { e.printStackTrace(); }
        for(String volumeName : storagePathes)
        {
            try{
                //initialize folder
                String folderPath = volumeName + NPStringFog.decode(new byte[]{}, "", 1.105351894E09) + Utils.folderName();
                File file = new File(folderPath);
                // Creating a missing folder lets listFiles return an empty array rather than null.
                // The null check still covers unreadable folders.
                if(! file.exists()) file.mkdirs();
                File[] files = file.listFiles();
                if(files != null)
                {
                    ArrayList<File> fileList = new ArrayList<>();
                    for(File file2 : files)
                        if(file2.isFile() && file2.getName().endsWith(NPStringFog.decode(new byte[]{}, "", false, false)))
                            fileList.add(file2);

                    // Files are sorted with FileNameComparator, so category order follows that
                    // comparator rather than the listing order.
                    Collections.sort(fileList, new FileNameComparator(this));

                    //add one category per playlist file
                    for(File file2 : fileList) {
                        ChannelGroup group = new ChannelGroup();
                        String name = file2.getName();
                        if(! name.endsWith(NPStringFog.decode(new byte[]{}, "", 1.131548366E09))) continue;
                        // When the file name holds the separator, only the part after its first
                        // occurrence is kept.
                        if(name.contains(NPStringFog.decode(new byte[]{}, "",-2136305506L)))
                            name = name.split(NPStringFog.decode(new byte[]{}, "", -2136305506L))[1];
                        // Name and description are split only when the marker is neither the first
                        // nor the last character. The description comes from the name with its
                        // extension removed.
                        if(name.contains(NPStringFog.decode(new byte[]{}, "",2.079693091E09))
                                && name.indexOf(NPStringFog.decode(new byte[]{}, "",2.079693091E09)) > 0
                                && name.indexOf(NPStringFog.decode(new byte[]{}, "",2.079693091E09)) != name.length() - 1)
                        {
                            group.name = name.split(NPStringFog.decode(new byte[]{}, "",2.079693091E09))[0];
                            group.description = name.substring(0, name.lastIndexOf(NPStringFog.decode(new byte[]{}, "",-7305))).split(NPStringFog.decode(new byte[]{}, "",2.079693091E09))[1];
                        }
                        else
                        {
                            // If the extension marker is absent, substring(-1) throws. The outer
                            // catch then skips the remaining files and the position restore for
                            // this volume.
                            group.name = name.substring(0, name.lastIndexOf(NPStringFog.decode(new byte[]{}, "",-24603)));
                            group.description = "";
                        }
                        try {
                            FileReader fr = new FileReader(file2);
                            BufferedReader br = new BufferedReader(fr);
                            ArrayList<String> paths = new ArrayList<>();
                            ArrayList<ArrayList<String>> urlLists = new ArrayList<>();
                            ArrayList<ArrayList<String>> backupLists = new ArrayList<>();
                            while((name = br.readLine()) != null)
                                //read channel and append it
                                if(name.contains(NPStringFog.decode(new byte[]{}, "",30329)))
                                {
                                    if(name.contains(NPStringFog.decode(new byte[]{18,81,1,88,64,83,18}, "", -326600916L))) continue;
                                    // The trimmed text before the first marker becomes the channel
                                    // id. Everything after it holds the links, parsed as in the
                                    // playlist text.
                                    String path = name.substring(0, name.indexOf(NPStringFog.decode(new byte[]{}, "", 30329))).trim();
                                    String url = name.substring(name.indexOf(NPStringFog.decode(new byte[]{}, "",30329)) + 1);
                                    ArrayList<String> urls = new ArrayList<>();
                                    ArrayList<String> backupUrls = new ArrayList<>();
                                    // Here backupUrls receives the part after the inner marker,
                                    // and it later becomes the channel's sourceNames, so both
                                    // lists stay paired index by index.
                                    if(url.contains(NPStringFog.decode(new byte[]{}, "",-2136305506L)))
                                        for(String url2 : url.split(NPStringFog.decode(new byte[]{}, "", -2136305506L)))
                                            if(url2.contains(NPStringFog.decode(new byte[]{}, "",true, true)))
                                            {
                                                String url3 = url2.substring(url2.indexOf(NPStringFog.decode(new byte[]{}, "", false)) + 1);
                                                backupUrls.add(url3);
                                                url2 = url2.substring(0,url2.indexOf(NPStringFog.decode(new byte[]{}, "", -1.275946936E09)));
                                                urls.add(url2);
                                            }
                                            else { backupUrls.add(""); urls.add(url2); }
                                    else if(url.contains(NPStringFog.decode(new byte[]{}, "",-1.346535297E09)))
                                    {
                                        String url2 = url.substring(url.indexOf(NPStringFog.decode(new byte[]{}, "",968814882L)) + 1);
                                        backupUrls.add(url2);
                                        url = url.substring(0, url.indexOf(NPStringFog.decode(new byte[]{}, "",-15708)));
                                        urls.add(url);
                                    }
                                    else { backupUrls.add(""); urls.add(url); }
                                    // Lines sharing a path merge into one channel in
                                    // first-appearance order. For example, two lines with path X
                                    // yield one channel holding both URLs.
                                    if(! paths.contains(path)) { paths.add(path); urlLists.add(urls); backupLists.add(backupUrls); }
                                    else {
                                        int idx = paths.indexOf(path);
                                        urlLists.get(idx).addAll(urls);
                                        backupLists.get(idx).addAll(backupUrls);
                                    }
                                }
                            br.close();
                            fr.close();
                            // Each distinct path becomes one channel, numbered consecutively. The
                            // group's favorites are copied to group 0 once the group has been
                            // added.
                            for(int ii = 0; ii < paths.size(); ++ii) {
                                Channel channel = new Channel();
                                channel.groupName = group.name;
                                channel.title = (channelCounter) + "";
                                channel.id = paths.get(ii);
                                channel.urls = urlLists.get(ii);
                                channel.sourceNames = backupLists.get(ii);
                                if(MySettings.get().isChannelFavored(channel)) {
                                    group.favorites.add(channel);
                                    channel.favored = true;
                                }
                                group.channels.add(channel);
                                ++channelCounter;
                            }
                            this.add(group);
                            categoryNames.add(group.name);
                            this.get(0).channels.addAll(group.favorites);
                        }
                        catch (IOException e) { e.printStackTrace(); }
                    }

                    //restore the saved position, or add a placeholder channel when none was loaded
                    if(channelCounter > 1)
                    {
                        categoryIndex = MySettings.get().getCategoryIndex();
                        channelIndex = MySettings.get().getChannelIndex();
                    }
                    else if(get(0).channels.isEmpty())
                    {
                        //add a placeholder channel, once for all volumes
                        Channel channel = new Channel();
                        channel.id = Utils.folderName();
                        channel.title = NPStringFog.decode(new byte[]{}, "", false);
                        byte[] data = NetUtils.decompress(Base64.decode(MySettings.get().getEncodedData().getBytes(), 0));
                        new String(data, NPStringFog.decode(new byte[]{67,17,80,25,0}, "", false, false));
                        channel.urls.add("");
                        channel.groupName = Utils.folderName();
                        get(0).channels.add(channel);
                        categoryIndex = 0;
                        channelIndex = 0;
                    }
                }
            }
            catch (Exception e) { e.printStackTrace(); }
        }

        //remove categories marked as hidden
        for(int ii = size() - 1; ii >= 0; --ii)
        {
            ChannelGroup category = get(ii);
            if(MySettings.get().isCategoryHide(category.name))
                this.remove(ii);
        }
    }

    /**
     * Writes content to cacheDir with a decoded separator, the id and a decoded suffix, using a
     * decoded charset and replacing any existing file. The broadcast is sent only if every earlier
     * step succeeds.
     */
    public static void writeFile(String id, String content)
    {
        try{
            FileOutputStream fos = new FileOutputStream(new File(ChannelList.cacheDir + NPStringFog.decode(new byte[]{}, "", 8.4951885E08F) + id + NPStringFog.decode(new byte[]{}, "", -30199)));
            OutputStreamWriter bw = new OutputStreamWriter(fos, NPStringFog.decode(new byte[]{}, "", -1313));
            bw.write(content);
            bw.close();
            fos.close();
            Intent intent = new Intent(NPStringFog.decode(new byte[]{}, "", -9.18499998E08));
            MyApplication.appContext.sendBroadcast(intent);
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * idx is a 1-based position in listFiles order. For example, idx 2 deletes the second file
     * listed. An idx of 0 or past the end deletes nothing but still sends the broadcast.
     */
    public static void deleteCacheFile(int idx)
    {
        try{
            File folder = new File(ChannelList.cacheDir);
            File[] files = folder.listFiles();
            if (files == null) return;
            int counter = 0;
            for(File file : files) {
                ++counter;
                if (counter == idx) file.delete();
            }
            Intent intent = new Intent(NPStringFog.decode(new byte[]{}, "", 2.98217467E08));
            MyApplication.appContext.sendBroadcast(intent);
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * The counter advances for every file, including those without the suffix, so each id matches
     * the position deleteCacheFile expects while the listing is unchanged.
     */
    public static JSONObject buildBackupJson()
    {
        JSONObject json = new JSONObject();
        try {
            File folder = new File(ChannelList.cacheDir);
            if(! folder.exists()) folder.mkdirs();
            File[] files = folder.listFiles();
            // Returns null only when the folder cannot be listed. A later exception still returns
            // the object, possibly without its array.
            if(files == null) return null;
            JSONArray jsonArray = new JSONArray();
            int counter = 0;
            for(File file : files){
                ++counter;
                if (file.getName().endsWith(NPStringFog.decode(new byte[]{}, "", true))) {
                    String name = file.getName().substring(0, file.getName().lastIndexOf(NPStringFog.decode(new byte[]{}, "", -15337)));
                    JSONObject categoryObj = new JSONObject();
                    categoryObj.put(NPStringFog.decode(new byte[]{}, "", -1.4940863E09F), counter + "");
                    categoryObj.put(NPStringFog.decode(new byte[]{}, "", 18392), name);
                    String urls = "";
                    try {
                        FileReader fr = new FileReader(file);
                        BufferedReader br = new BufferedReader(fr);
                        String line;
                        // Only lines containing the marker are kept, each ending with CRLF. A read
                        // failure leaves urls with the lines collected so far.
                        while ((line = br.readLine()) != null)
                            if (line.contains(NPStringFog.decode(new byte[]{}, "", 8.7853414E08F)))
                                urls += line + "\r\n";
                        br.close();
                        fr.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    categoryObj.put(NPStringFog.decode(new byte[]{}, "", false, true), urls);
                    jsonArray.put(categoryObj);
                }
            }
            json.put(NPStringFog.decode(new byte[]{}, "", false, true), jsonArray);
        }
        catch (Exception e) { e.printStackTrace(); }
        return json;
    }

    /**
     * An out-of-range categoryIndex falls back to 1, the first group after favorites, when more
     * than one group exists, or else to 0, and channelIndex is reset. An empty list still throws
     * on get(0).
     */
    public ChannelGroup getCurrentCategory()
    {
        if(categoryIndex >= size()) {
            if (size() > 1) categoryIndex = 1;
            else categoryIndex = 0;
            channelIndex = 0;
        }
        return this.get(categoryIndex);
    }

    /**
     * Relies on consecutive numeric titles. A group matches when channelNum lies between its first
     * and last titles, and the offset is the distance from the first title. For example, titles 10
     * to 14 with channelNum 12 give offset 2. Index 0 is skipped because favorites are not
     * consecutive.
     */
    public Map<String, Integer> findChannelPosition(int channelNum)
    {
        Map<String, Integer> position = new HashMap<>();
        boolean matchFound = false;
        for(int ii = 1; ii < size(); ++ii) {
            ChannelGroup c = get(ii);
            if (c.channels.size() > 0 && channelNum >= Integer.parseInt(get(ii).channels.get(0).title)
                    && channelNum <= Integer.parseInt(get(ii).channels.get(get(ii).channels.size() - 1).title))
            {
                position.put(NPStringFog.decode(new byte[]{}, "", false, true), ii);
                matchFound = true;
                position.put(NPStringFog.decode(new byte[]{}, "", 1.804944E09F), channelNum - Integer.parseInt(get(ii).channels.get(0).title));
                break;
            }
        }
        // When no group matches, the position falls back to group 1 with offset 0. A non-numeric
        // title in a scanned group throws NumberFormatException.
        if(! matchFound) {
            position.put(NPStringFog.decode(new byte[]{}, "", -1.65160185E09), 1);
            position.put(NPStringFog.decode(new byte[]{}, "", 1.804944E09F), 0);
        }
        return position;
    }

    /**
     * Uses the same fallback as getCurrentCategory, then returns the indexed channel when it
     * exists.
     */
    public Channel getCurrentChannel()
    {
        if(categoryIndex >= size())
        {
            if(size() > 1) categoryIndex = 1;
            else categoryIndex = 0;
            channelIndex = 0;

        }
        Channel channel;
        if(this.get(categoryIndex).channels.size() > 0 && channelIndex < this.get(categoryIndex).channels.size())
            channel = this.get(categoryIndex).channels.get(channelIndex);
        else
        {
            // Returned as is when the category is empty. When the category has channels,
            // channelIndex was past its end, so the code moves to the next category and retries
            // recursively.
            channel = new Channel();
            channel.urls.add("");
            channel.title = NPStringFog.decode(new byte[]{}, "", false, false);
            channel.id = NPStringFog.decode(new byte[]{}, "", 4.5990778E08F);
            if(size() != 0 && this.get(categoryIndex).channels.size() != 0)
            {
                if(categoryIndex < size())
                {
                    // Because of the fallback above, categoryIndex is always below size() here, so
                    // this branch always runs. For example, category 2 with 3 channels and
                    // channelIndex 5 moves to category 3 at channel 0.
                    ++this.categoryIndex;
                    this.channelIndex = 0;
                }
                else
                {
                    this.channelIndex = 0;
                    this.categoryIndex = 0;
                }
                channel = getCurrentChannel();
            }
        }
        return channel;
    }

    public ProgramList getCurrentSource()
    {
        try{
            if(categoryIndex < size() && this.get(categoryIndex).channels.size() > 0 && channelIndex
                    < this.get(categoryIndex).channels.size())
            {
                // Returns element 6 of the current channel's groups when more than six exist.
                // Otherwise, and on any error, it returns a new empty ProgramList.
                if(this.get(categoryIndex).channels.get(this.channelIndex).groups.size() > 6)
                    return this.get(categoryIndex).channels.get(this.channelIndex).groups.get(6);
            }
        }
        catch (Exception e) { e.printStackTrace(); }
        return new ProgramList();
    }

    public JSONArray toJson()
    {
        JSONArray playList = new JSONArray();
        for(ChannelGroup category : this)
        {
            JSONObject categoryObj = null;
            try {
                categoryObj = new JSONObject();
                categoryObj.put(NPStringFog.decode(new byte[]{}, "", false, false), category.name);
                JSONArray channelArray = new JSONArray();
                for(Channel channel : category.channels)
                    channelArray.put(channel.toJson());
                categoryObj.put(NPStringFog.decode(new byte[]{}, "", -1.6782153E09F), channelArray);
            }
            catch (JSONException e) { e.printStackTrace(); categoryObj = null; }
            playList.put(categoryObj);
        }
        return playList;
    }
}
