package com.ixdevex.streaming.queue;

import android.util.SparseIntArray;

import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Classe che gestisce la coda riproduzione
 */
public class PlayableQueue {
    private static final String TAG = PlayableQueue.class.getName();

    /**
     * Positions into mPlayables in play order while shuffle is on. initShuffle puts a commented
     * stream's position right before the position after it, so a comment stays next to the track
     * it introduces.
     */
    private int[] shuffleIndexes;
    private List<IStream> mPlayables;
    /**
     * -1 means nothing is loaded. The loadTrack methods set this one before the target, so the
     * next loadNextTrack returns the target.
     */
    private int currentPlayableIndex;
    /**
     * Slot in shuffleIndexes, with the same convention: -1 is before the first slot.
     */
    private int currentPlayableIndexShuffle;
    /**
     * Set by loadTrack(..., boolean) to the index that was current before the jump. remove() acts
     * on this index while it is >= 0. loadNextTrack and remove() reset it to -1.
     */
    private int oldPlayableIndex;

    private boolean shuffleActive;
    private boolean radioType;//if radio, the queue cannot be restarted

    public PlayableQueue(List<IStream> playables) {
        mPlayables = new ArrayList<IStream>();
        currentPlayableIndex = -1;
        currentPlayableIndexShuffle = -1;
        oldPlayableIndex = -1;
        shuffleActive = false;
        radioType = false;

        // The list is still empty and shuffle is off, so this only copies playables.
        replaceWith(playables);
    }


    /**
     * With cancelAll false, only streams flagged isAddedToQueue are kept. Indexes are not touched
     * here; reset() calls unload() next.
     */
    private void clear(boolean cancelAll) {
        //Rimuove tutti gli stream memorizzati nell'oggetto
        if (cancelAll) {
            mPlayables.clear();
        }

        else {
            //Mantiene solo gli stream aggiunti alla coda
            ArrayList<IStream> streamsToStay = new ArrayList<IStream>();
            for (IStream stream : mPlayables) {
                if (stream.isAddedToQueue()) {
                    streamsToStay.add(stream);
                }
            }
            mPlayables = new ArrayList<IStream>(streamsToStay);
        }
    }

    /**
     * Rebuilds shuffleIndexes as an order over every stream. The current stream goes first, with
     * its preceding comment or, if it is a comment, the track after it.
     * currentPlayableIndexShuffle is left on the current stream's slot. Example: current 2 and
     * stream 1 commented gives [1,2,...] with currentPlayableIndexShuffle 1.
     */
    private void initShuffle() {
        //Genera una lista a partire dalla queue corrente
        CustomLog.d(TAG, "initShuffle currentPlayableIndexShuffle=" +currentPlayableIndexShuffle+", currentPlayableIndex="+currentPlayableIndex+", shuffleIndexes.length="+((shuffleIndexes!=null)?shuffleIndexes.length:"null")+", mPlayables.size()="+mPlayables.size());
        // The length always equals mPlayables.size(). With an empty list the loop below never
        // runs.
        shuffleIndexes = new int[mPlayables.size()];
        currentPlayableIndexShuffle = -1;
        //The shuffleRest contains the already placed stream indexes
        SparseIntArray shuffleRest = new SparseIntArray();
        int iShuffle = 0;

        //If there is a previously played stream, we start summing it
        //If the previous one is a comment, we add it too
        if (currentPlayableIndex >= 0) {
            IStream streamPrev = null, streamCurrent;
            if (currentPlayableIndex > 0) {
                streamPrev = mPlayables.get(currentPlayableIndex - 1);
            }
            if (streamPrev != null && streamPrev.isCommented()) {
                shuffleIndexes[0] = currentPlayableIndex - 1;
                shuffleIndexes[1] = currentPlayableIndex;
                iShuffle = 2;
                shuffleRest.append(currentPlayableIndex - 1, currentPlayableIndex - 1);
                shuffleRest.append(currentPlayableIndex, currentPlayableIndex);

                // Points at the track, so the comment in slot 0 counts as already played.
                currentPlayableIndexShuffle = iShuffle - 1;
            }
            else {
                streamCurrent = mPlayables.get(currentPlayableIndex);
                shuffleIndexes[0] = currentPlayableIndex;
                iShuffle = 1;
                shuffleRest.append(currentPlayableIndex, currentPlayableIndex);

                currentPlayableIndexShuffle = iShuffle - 1;
                // A current comment pulls its track into slot 1. The shuffle position stays on the
                // comment.
                if (streamCurrent.isCommented() && (currentPlayableIndex + 1 < mPlayables.size())) {
                    shuffleIndexes[1] = currentPlayableIndex + 1;
                    iShuffle = 2;
                    shuffleRest.append(currentPlayableIndex + 1, currentPlayableIndex + 1);
                }
            }
        }

        //For each of the remaining streams, non-ordered placed a random index
        Random randomGenerator = new Random(System.currentTimeMillis());
        int indexRandom = 0;
        IStream stream;
        while (iShuffle < shuffleIndexes.length) {
            //Pick the first unused stream in the random generator
            indexRandom = randomGenerator.nextInt(mPlayables.size());
            // shuffleRest stores each placed index as its own value, so get(..., -1) >= 0 means
            // placed. Drawing repeats until a free index comes up.
            while (shuffleRest.get(indexRandom, -1) >= 0) {
                indexRandom = randomGenerator.nextInt(mPlayables.size());
            }
            // SparseIntArray.append also accepts keys that are not increasing; it then inserts
            // like put.
            shuffleRest.append(indexRandom, indexRandom);

            //check if it's an unprocessed comment, in case process it
            stream = mPlayables.get(indexRandom);
            //Insert the stream,
            //Inspect and if it's a comment, place the following stream after it
            if (stream.isCommented()) {
                shuffleIndexes[iShuffle++] = indexRandom;

                // The second check stops the pair from overrunning the array. A comment drawn for
                // the last slot is placed alone.
                if ((indexRandom + 1 < mPlayables.size()) && (iShuffle < shuffleIndexes.length)) {
                    shuffleIndexes[iShuffle++] = indexRandom + 1;
                    shuffleRest.append(indexRandom + 1, indexRandom + 1);
                }
            }
            //If the stream is not a comment, it verifies the previous stream
            //if that is a comment, add it to the shuffleIndexes, along with the current stream
            //Otherwise, insert only the current stream to shuffleIndexes
            else if ((indexRandom - 1 >= 0) && shuffleRest.get(indexRandom - 1, -1) < 0) {
                // Two slots are needed for the pair. Otherwise the track goes alone.
                if (iShuffle + 1 < shuffleIndexes.length) {
                    if (mPlayables.get(indexRandom - 1).isCommented()) {
                        shuffleIndexes[iShuffle++] = indexRandom - 1;
                        shuffleIndexes[iShuffle++] = indexRandom;
                        shuffleRest.append(indexRandom - 1, indexRandom - 1);
                    }
                    else {
                        shuffleIndexes[iShuffle++] = indexRandom;
                    }
                }
                else {
                    shuffleIndexes[iShuffle++] = indexRandom;
                }
            }
            else {
                shuffleIndexes[iShuffle++] = indexRandom;
            }

        }
    }

    /**
     * Call only after the streams have been removed from mPlayables, so the new array length
     * matches. Drops the slot of indexToRemove and the sizeToRemove-1 slots just before it, where
     * initShuffle put the comment. Positions above indexToRemove shift down. Example: [3,1,2,0,4]
     * removing 2 with its comment 1 gives [1,0,2].
     */
    private void shiftIntoShuffledQueue(int indexToRemove, int sizeToRemove) {
        //A shuffleIndexes array must be initialized when calling the method
        //Create a new queue based on the current
        CustomLog.d(TAG, "shiftIntoShuffledQueue currentPlayableIndexShuffle=" +currentPlayableIndexShuffle+", currentPlayableIndex="+currentPlayableIndex+", shuffleIndexes.length="+shuffleIndexes.length+", mPlayables.size()="+mPlayables.size());
        int[] shuffleIndexesNew = new int[mPlayables.size()];
        int indexCurrentShuffle = -1;
        for (int j=0;j<shuffleIndexes.length;j++){
            if (shuffleIndexes[j]==indexToRemove) {
                indexCurrentShuffle = j;
                break;
            }
        }

        //One or more streams have been removed,
        //so the shuffle queue is out of sync and must be updated
        int jNew = 0;
        for (int i=0; i<shuffleIndexes.length; i++) {
            //Skip the entries of the removed streams
            if (i > indexCurrentShuffle || i<=(indexCurrentShuffle-sizeToRemove)){

                //Indexes before the removed ones stay the same,
                //the following ones are shifted
                if (shuffleIndexes[i] < indexToRemove) {
                    shuffleIndexesNew[jNew] = shuffleIndexes[i];
                } else {
                    shuffleIndexesNew[jNew] = shuffleIndexes[i] - sizeToRemove;
                }
                jNew++;
            }
        }
        //at the end, the vector is swapped at shuffleIndexes,
        //and the current position set to -1
        shuffleIndexes=shuffleIndexesNew;
        // The caller has already set currentPlayableIndex. The shuffle position restarts before
        // slot 0.
        currentPlayableIndexShuffle=-1;
    }

    /**
     * Removes all streams that were added to the queue
     */
    public void emptyAddedToQueue() {
        ArrayList<IStream> streamsToStay = new ArrayList<IStream>();
        for (IStream stream : mPlayables) {
            if (stream.isAddedToQueue() == false) {
                streamsToStay.add(stream);
            }
        }
        mPlayables = new ArrayList<IStream>(streamsToStay);
        if(currentPlayableIndex>=mPlayables.size()){
            currentPlayableIndex=-1;
        }
        if (shuffleActive) {
            //* If shuffle, generates a new shuffle queue
            initShuffle();
        }
    }

    public List<IStream> getAllPlayables(boolean includeAlsoCommented) {
        // With includeAlsoCommented true this is the internal list itself, not a copy, so changes
        // made by the caller change the queue.
        List<IStream> listOfPlayables = mPlayables;
        if (!includeAlsoCommented) {
            listOfPlayables = new ArrayList<IStream>();
            for (IStream stream : mPlayables) {
                if (!stream.isCommented()) {
                    listOfPlayables.add(stream);
                }
            }
        }
        return listOfPlayables;
    }

    public int getCount() {
        return mPlayables == null ? 0 : mPlayables.size();
    }

    /**
     * Returns 0 when idSong is absent, the same value as a match on the first entry.
     */
    public int getCurrentIndexPlayable(boolean includeAlsoCommented, int idSong) {
        List<IStream> listOfPlayables = mPlayables;
        if (!includeAlsoCommented) {
            listOfPlayables = new ArrayList<IStream>();
            for (IStream stream : mPlayables) {
                if (!stream.isCommented()) {
                    listOfPlayables.add(stream);
                }
            }
        }
        for (int indexSong = 0; indexSong < listOfPlayables.size(); indexSong++) {
            if (idSong == listOfPlayables.get(indexSong).getSongId()) {
                return indexSong;
            }
        }
        return 0;
    }

    /**
     *
     * @return el primer track de la cola, null si no existe
     */
    public IStream getFirstQueueTrack() {
        if (mPlayables != null && !mPlayables.isEmpty()) {
            return mPlayables.get(0);
        }
        return null;
    }

    public int getIndexWithoutComment() {
        if (CollectionUtils.isNotEmpty(mPlayables) && currentPlayableIndex != -1 && currentPlayableIndex < mPlayables.size()
                && mPlayables.get(currentPlayableIndex).isCommented()) {
            return currentPlayableIndex + 1;
        } else {
            return currentPlayableIndex;
        }
    }

    /**
     * Calculate the index of the current track, not counting the comment tracks
     *
     * @return index without comment
     */
    public int getIndexNoComment() {
        int index = -1;
        for (int i = 0; (i <= currentPlayableIndex) && (i < mPlayables.size()); i++) {
            IStream stream = mPlayables.get(i);
            if (!stream.isCommented()) {
                index++;
            }
        }
        return index;
    }

    public int getCurrentPlayableIndex() {
        return currentPlayableIndex;
    }

    /**
     * Returns the next playable on the list, without loading it
     * and without updating the currentPlayableIndex.
     *
     * @return the next track, skipping a comment, or null if there is none
     */
    public IStream getNextTrack() {
        // Uses linear order even while shuffle is on.
        if (currentPlayableIndex < mPlayables.size() - 1) {
            IStream ret = mPlayables.get(currentPlayableIndex + 1);
            if (!ret.isCommented()) return ret;
            //If the next song is a comment and another position is available in the list,
            //pick the track after the comment
            else if (currentPlayableIndex + 2 < mPlayables.size()) return mPlayables.get(currentPlayableIndex + 2);
        }
        //If there is no next track, or only a trailing comment, return null
        return null;
    }

    /**
     * Steps back one position, so the next loadNextTrack lands on the same entry again.
     */
    public void handleError() {
        if (shuffleActive && currentPlayableIndexShuffle >= 0)
            currentPlayableIndexShuffle--;
        else if (currentPlayableIndex >= 0)
            --currentPlayableIndex;
    }

    /**
     * Sets the shuffle mode
     */
    public void handleShuffle(boolean shuffleValue) {
        shuffleActive = shuffleValue;
        // Turning shuffle off keeps shuffleIndexes; loading then follows linear order.
        if (shuffleValue) initShuffle();
    }

    /**
     * Insert a track at the beginning of the list.
     */
    public void insert(IStream track) {
        int index = 0;
        mPlayables.add(index, track);
        if (currentPlayableIndex >= 0) currentPlayableIndex++;
        //* If shuffle, generates a new shuffle queue
        if (shuffleActive) initShuffle();
    }

    /**
     * Insert tracks at the end of the list.
     */
    public void insertTracks(List<? extends IStream> tracks) {
        if(mPlayables == null){
            mPlayables =  new ArrayList<IStream>(tracks);
        } else {
            List<IStream> listToAdd = new ArrayList<IStream>(tracks);
            mPlayables.addAll(listToAdd);
        }
        //* If random, generates a new shuffle
        if (shuffleActive) initShuffle();
    }

    /**
     * Insert tracks after currentPlayableIndex (k+1).
     */
    public void insertTracksAfterPlaying(List<? extends IStream> tracks) {
        if(mPlayables == null){
            mPlayables =  new ArrayList<IStream>(tracks);
        } else {
            List<IStream> listToAdd = new ArrayList<IStream>(tracks);
            int idx = 0;
            // With an empty list idx becomes 0, since currentPlayableIndex + 1 is 0. Example:
            // current 2 inserts at 3.
            if (currentPlayableIndex == -1 && mPlayables.size() > 0)
                idx = 1; //No current track: insert after the first one
            else idx = 1 + currentPlayableIndex;
            mPlayables.addAll(idx, listToAdd);
        }
        //* If shuffle, generates a new shuffle queue
        if (shuffleActive) {
            initShuffle();
        }
    }

    /**
     * Peeks at the next entry without moving. In shuffle mode, a slot pointing past the list gives
     * null.
     */
    public IStream loadForBuffering() {
        if (shuffleActive) {
            if (currentPlayableIndexShuffle + 1 < shuffleIndexes.length) {
                int index = shuffleIndexes[currentPlayableIndexShuffle + 1];
                if (index < mPlayables.size()) {
                    return mPlayables.get(index);
                }
            }
        }
        else if (currentPlayableIndex + 1 < mPlayables.size()) {
            return mPlayables.get(currentPlayableIndex + 1);
        }

        return null;
    }

    public IStream loadNextTrack(boolean auto) {
        // Moving on drops the pending jump origin, so remove() acts on the current stream again.
        oldPlayableIndex = -1;

        if (shuffleActive) {
            //If there is a next position in the shuffle queue, move to it
            //Otherwise, either restart a new random queue or return null
            if (currentPlayableIndexShuffle < shuffleIndexes.length - 1 && currentPlayableIndexShuffle >= -1) {
                currentPlayableIndexShuffle++;
                currentPlayableIndex = shuffleIndexes[currentPlayableIndexShuffle];
                //Check if the stream is in the list, otherwise reset the queue
                if (currentPlayableIndex < mPlayables.size())
                    return mPlayables.get(currentPlayableIndex);
                else {
                    // A stale slot empties shuffleIndexes. The next call then falls into the
                    // restart branch.
                    shuffleIndexes = new int[0];
                    currentPlayableIndex = -1;
                }
            }
            else {
                // Wrapping around happens only on automatic advance. radioType is not checked in
                // shuffle mode.
                boolean start = auto;
                //At the end of the queue, restart a new random queue if requested
                if (start && (mPlayables.size() > 0)) {
                    // Reset first so the new order is not anchored on the last track. initShuffle
                    // leaves the position at -1, so the pre-increment reads slot 0.
                    currentPlayableIndex = -1;
                    initShuffle();
                    currentPlayableIndex = shuffleIndexes[++currentPlayableIndexShuffle];
                    return mPlayables.get(currentPlayableIndex);
                }
                else {
                    shuffleIndexes = new int[0];
                    currentPlayableIndex = -1;
                    return null;
                }
            }
        }
        else {
            boolean start = auto;
            // A radio never wraps back to the start.
            if (radioType)
                start = false;
            IStream nextPlayable = null;
            //The main case, taking one stream upstream
            if (currentPlayableIndex < mPlayables.size() - 1) {
                nextPlayable = mPlayables.get(++currentPlayableIndex);
            }
            else if (start && (mPlayables.size() > 0)) {
                currentPlayableIndex = 0;
                nextPlayable = mPlayables.get(0);
            }
            else if (!radioType) //If it is a radio, the queue can not start over.
                currentPlayableIndex = -1;

            return nextPlayable;
        }

        //In any other case, the queue is finished
        return null;
    }

    public IStream loadPrevTrack() {
        IStream prevPlayable = null;
        if (shuffleActive) {
            // Slot 0 has nothing before it.
            if (currentPlayableIndexShuffle > 0) {
                if (shuffleIndexes.length > 0) {
                    currentPlayableIndexShuffle--;
                    currentPlayableIndex = shuffleIndexes[currentPlayableIndexShuffle];
                    prevPlayable = mPlayables.get(currentPlayableIndex);
                }
            }
        }
        else if (currentPlayableIndex > 0) {
            --currentPlayableIndex;
            prevPlayable = mPlayables.get(currentPlayableIndex);
        }

        // In any other case is the start of the queue, we return a null
        return prevPlayable;
    }

    public boolean isShuffleActive() {
        return shuffleActive;
    }

    /**
     * Sets the index one before the match, plus offset. Offset 0 makes the next loadNextTrack
     * return the match; offset 1 makes the match current. Example: match at 4 with offset 1 gives
     * 4. If songId is absent, nothing changes.
     */
    public void loadTrack(int songId, int offset) {
        //LoadTrack, search for the stream with the songid, and sets it as the current
        for (int index = 0; index < mPlayables.size(); index++) {
            IStream s = mPlayables.get(index);
            if (songId == s.getSongId()) {
                currentPlayableIndex = index - 1;
                if (shuffleActive) {
                    for (int j = 0; j < shuffleIndexes.length; j++) {
                        if (shuffleIndexes[j] == index) {
                            currentPlayableIndexShuffle = j - 1 + offset;
                            break;
                        }
                    }
                }
                currentPlayableIndex = currentPlayableIndex + offset;
                return;
            }
        }
    }

    /**
     * Remove a track from the queue.
     */
    public boolean remove() {
        if (currentPlayableIndex < 0 && oldPlayableIndex < 0) {
            oldPlayableIndex = -1;
            return false;
        }

        // The index saved before a jump takes priority over the current one.
        int indexToRemove = currentPlayableIndex;
        if (oldPlayableIndex >= 0) {
            indexToRemove = oldPlayableIndex;
        }

        IStream streamToRemove = mPlayables.get(indexToRemove);

        if (shuffleActive) {
            // A stream that is itself commented is never removed here, yet the method still
            // returns true.
            if (streamToRemove.isCommented() == false) {
                int shuffleSize = 1;

                mPlayables.remove(indexToRemove);
                // After the first removal, the comment that came before the track is still at
                // indexToRemove - 1.
                if (indexToRemove > 0) {
                    IStream streamPrev = mPlayables.get(indexToRemove - 1);
                    if (streamPrev.isCommented()) {
                        mPlayables.remove(indexToRemove - 1);
                        shuffleSize++;
                    }
                }

                if (mPlayables.size() == 0) {
                    currentPlayableIndex = -1;
                }

                else {
                    //If the shuffle array length is 2, select index 0
                    if (shuffleIndexes.length == 2) {
                        currentPlayableIndex = 0;
                    }
                    //Se l'indice corrente è minore del size del shuffleArray, ricalcolo quale sarà il current index
                    else if (currentPlayableIndexShuffle < shuffleIndexes.length - 1) {

                        //Calculate which will be the current index after having removed the streams
                        if (currentPlayableIndex < indexToRemove) {
                            currentPlayableIndex = shuffleIndexes[currentPlayableIndexShuffle + 1];
                        }
                        else {
                            currentPlayableIndex = shuffleIndexes[currentPlayableIndexShuffle + 1] - shuffleSize;
                        }
                        CustomLog.d(TAG, "remove shuffleIndexes.lenght=" + shuffleIndexes.length + ", currentPlayableIndexShuffle=" + currentPlayableIndexShuffle + ", currentPlayableIndex=" + currentPlayableIndex);
                    }
                    else {
                        currentPlayableIndex = -1;
                    }
                }

                // After a jump, the order is rebuilt around the new current stream. Stepping back
                // one slot makes loadNextTrack return that stream.
                if (oldPlayableIndex >= 0) {
                    initShuffle();
                    currentPlayableIndexShuffle--;
                }
                else
                    shiftIntoShuffledQueue(indexToRemove, shuffleSize);
            }
        } //normal case
        else {
            //If the stream to delete is not a comment
            if (streamToRemove.isCommented() == false) {
                //remove the stream,
                mPlayables.remove(indexToRemove);
                //Sets the index of the current stream as it has just been removed
                if (currentPlayableIndex >= indexToRemove) {
                    currentPlayableIndex--;
                }
                //look at the previous one and remove it too if it is a comment
                if (indexToRemove > 0) {
                    IStream streamPrev = mPlayables.get(indexToRemove - 1);
                    if (streamPrev.isCommented()) {
                        mPlayables.remove(indexToRemove - 1);
                        // One step per removed stream keeps the index one before the stream that
                        // moved into the freed slot. Example: [a, comment, t, b] with t current: 2
                        // becomes 0, and the next load returns b.
                        if (currentPlayableIndex >= indexToRemove - 1) {
                            currentPlayableIndex--;
                        }
                    }
                }
            }
        }
        // The pending jump origin is used once.
        oldPlayableIndex = -1;
        return true;
    }

    /**
     * Forces flagSuggested to false, for all streams
     */
    public void removeFlagSongsSuggested() {
        for (IStream stream : mPlayables) {
            stream.setIsSuggested(false);
        }
    }

    /**
     * Resets the reordered track list
     */
    public void reorderTracks(List<? extends IStream> tracks) {
        List<IStream> tmp = new ArrayList<IStream>(tracks);
        // Replaces the list wholesale. Without shuffle, currentPlayableIndex keeps its number
        // against the new order.
        mPlayables = tmp;
        if (shuffleActive) {
            currentPlayableIndex = -1;
            initShuffle();
        }
    }

    /**
     * Resets the current stream list, keeping the streams added to the queue
     */
    public void replaceWith(List<? extends IStream> tracks) {
        if(mPlayables == null){
            mPlayables =  new ArrayList<IStream>(tracks);
        } else {
            // New tracks come first. The previously added-to-queue streams follow them.
            List<IStream> listToAdd = new ArrayList<IStream>(tracks);
            for (IStream stream : mPlayables) {
                if (stream.isAddedToQueue()) {
                    listToAdd.add(stream);
                }
            }
            mPlayables = new ArrayList<IStream>(listToAdd);
        }
        //* If random, generates a new shuffle queue
        if (shuffleActive) {
            // Reset so shuffle is not anchored on an index from the old list.
            this.currentPlayableIndex = -1;
            initShuffle();
        }
    }

    /**
     * Reset queue. Idempotent
     */
    public void reset(boolean cancelAll) {
        clear(cancelAll);
        unload();
    }

    public void setRadioType(boolean isRadio) {
        radioType = isRadio;
    }

    public void unload() {
        currentPlayableIndex = -1;
        currentPlayableIndexShuffle = -1;
        oldPlayableIndex = -1;
    }

    public void updateSuggested(List<? extends IStream> streams) {
        ArrayList<IStream> manualStreams = new ArrayList<IStream>();
        //take all the streams that are not suggested
        for (IStream stream : getAllPlayables(true)) {
            if (stream.isSuggested() == false) {
                manualStreams.add(stream);
            }
        }
        clear(true);
        //insert manualStream (without suggest) and new streams
        manualStreams.addAll(streams);
        // Indexes are left unchanged. insertTracks rebuilds shuffle when it is on.
        insertTracks(manualStreams);
    }


    /**
     * Set the currentPlayableIndex for the first song to be played,
     * And setta oldPlayableIndex with the currentPlayableIndex value
     *
     * @param idSong id of the song to load
     * @param considerComment whether to start from the comment preceding the song
     */
    public void loadTrack(int idSong, boolean considerComment) {
        // Saved before moving, so remove() can act on the stream that was current before the jump.
        oldPlayableIndex = currentPlayableIndex;

        //LoadTrack, search for the stream with the songid, and sets it as the current
        for (int index = 0; index < mPlayables.size(); index++) {
            IStream stream = mPlayables.get(index);
            if (idSong == stream.getSongId()) {
                currentPlayableIndex = index - 1;
                if (considerComment && stream.isHasComment()) {
                    if ((index > 0) && mPlayables.get(index - 1).isCommented()) {
                        // Starts one slot earlier, so the next load returns the comment. Example:
                        // comment 3, track 4 gives 2.
                        currentPlayableIndex = currentPlayableIndex - 1;
                    }
                }

                if (shuffleActive) {
                    for (int j = 0; j < shuffleIndexes.length; j++) {
                        if (shuffleIndexes[j] == index) {
                            currentPlayableIndexShuffle = j - 1;
                            if (considerComment && stream.isHasComment()) {
                                // Assumes the comment sits in the slot just before the track, as
                                // initShuffle places it.
                                if ((j > 0) && (index > 0) && mPlayables.get(index - 1).isCommented()) {
                                    currentPlayableIndexShuffle = currentPlayableIndexShuffle - 1;
                                }
                            }
                            break;
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Set the currentPlayableIndex for the first song to be played
     * And setta oldPlayableIndex with the currentPlayableIndex value
     *
     * @param streamToGet playable to load
     * @param considerComment whether to start from the comment preceding the song
     */
    public void loadTrack(Playable streamToGet, boolean considerComment) {
        oldPlayableIndex = currentPlayableIndex;

        //LoadTrack, search for the same stream instance, and sets it as the current
        for (int index = 0; index < mPlayables.size(); index++) {
            IStream stream = mPlayables.get(index);
            // Matches the same instance, not an equal one.
            if (streamToGet == stream) {
                currentPlayableIndex = index - 1;
                if (considerComment && stream.isHasComment()) {
                    if ((index > 0) && mPlayables.get(index - 1).isCommented()) {
                        currentPlayableIndex = currentPlayableIndex - 1;
                    }
                }

                if (shuffleActive) {
                    for (int j = 0; j < shuffleIndexes.length; j++) {
                        if (shuffleIndexes[j] == index) {
                            currentPlayableIndexShuffle = j - 1;
                            if (considerComment && stream.isHasComment()) {
                                if ((j > 0) && (index > 0) && mPlayables.get(index - 1).isCommented()) {
                                    currentPlayableIndexShuffle = currentPlayableIndexShuffle - 1;
                                }
                            }
                            break;
                        }
                    }
                }
                return;
            }
        }
        // If the instance is not in the list, falls back to matching by song id.
        loadTrack(streamToGet.getSongId(), considerComment);
    }

}
