/*
 * Runs paged remote searches for news, headlines and newspapers, and keeps every page loaded so
 * far in memory on one shared instance, with one list per kind. Each query method builds a new
 * SearchClient and passes its name request in a different argument slot to choose the kind. It
 * then maps the response on the io scheduler, and inside that map step it appends the page to its
 * list under the repository's monitor, restarting the list when skip is 0. Newspaper results are
 * also written to the database under the name request, and getNewspaperFromDB reads them back.
 * clearCache drops all three lists, and the next query recreates them.
 */
package pt.sapo.mobile.android.newsstand.data.repositories;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pt.sapo.mobile.android.newsstand.data.helpers.MediaSerializer;
import pt.sapo.mobile.android.newsstand.data.helpers.serializer.SearchHeadlines;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.HeadLinesEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.model.NewsPaperModel;
import pt.sapo.mobile.android.newsstand.data.remote.clients.SearchClient;

public class SearchRepository {
    public static int SKIP = 0;
    public static int LIMIT = 10;
    public static final String TAG = "SearchRepository";

    private ArrayList<NewsEntity> news;
    private ArrayList<NewspaperEntity> headlines;
    private ArrayList<NewspaperEntity> newspaper;

    private static SearchRepository instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * caller shares the three in-memory lists.
     */
    public  static SearchRepository getInstance(){
        if (instance == null){
            instance = new SearchRepository();
        }
        return instance;
    }

    /**
     * Passes the response's news through MediaSerializer.initializeMedia, records that page in
     * news, and emits only that page, not the accumulated list.
     */
    public Observable<List<NewsEntity>> queryNews(final String query, final String nameRequest, final String contextUri,
                                                           final int skip, final int limit) {

        return new SearchClient().executeRemoteQuery(query, nameRequest, null, null, contextUri, skip, limit).subscribeOn(Schedulers.io()).map(response -> {

            List<NewsEntity> result = MediaSerializer.initializeMedia(response.getNewsList());

            // Locks the same monitor as the synchronized clearCache, so a clear cannot land
            // between the null check, the reset and the append.
            synchronized (SearchRepository.this) {
                if (news == null){
                    news = new ArrayList<>();
                }

                // A skip of 0 marks a fresh search: if each page returns 10 items, a skip 0 call
                // leaves news holding 10 of them, and a following skip 10 call brings it to 20.
                if (skip == 0){
                    news.clear();
                }

                news.addAll(result);
            }


            return result;
        });
    }

    public Observable<List<NewspaperEntity>> queryHeadLines(final String query, final String nameRequest, final String contextUri,
                                                            final int skip, final int limit) {

        // The name request goes in the third argument here, where queryNews passes it second and
        // queryNewspapers passes it fourth.
        return new SearchClient().executeRemoteQuery(query, null, nameRequest, null, contextUri, skip, limit).subscribeOn(Schedulers.io()).map(response -> {
            ArrayList<NewspaperEntity> result = parseSearchHeadline(response.getNewspaperHeadLines());

            synchronized (SearchRepository.this) {
                if (headlines == null){
                    headlines = new ArrayList<>();
                }

                if (skip == 0){
                    headlines.clear();
                }

                headlines.addAll(result);
            }


            return result;
        });
    }

    public Observable<List<NewspaperEntity>> queryNewspapers(final String query, final String nameRequest, final String contextUri,
                                                              final int skip, final int limit) {

        return new SearchClient().executeRemoteQuery(query, null, null, nameRequest, contextUri ,skip, limit).subscribeOn(Schedulers.io()).map(response -> {

            synchronized (SearchRepository.this) {
                if (newspaper == null){
                    newspaper = new ArrayList<>();
                }

                if (skip == 0){
                    newspaper.clear();
                }

                newspaper.addAll(response.getNewspaperList());
            }


            // Called after the lock is released, still inside the map step on the io thread.
            updateCache(skip, response.getNewspaperList(), nameRequest);

            return response.getNewspaperList();
        });
    }

    /**
     * A skip of 0 first deletes the rows stored for this named request, so a new search replaces
     * the stored set, while later pages add to it.
     */
    private void updateCache(int skip, List<NewspaperEntity> newspaperEntities, String namedRequest ){
        if (skip == 0){
            //clean previous cache
            NewsPaperModel.getInstance().deleteCache(namedRequest);
        }
        NewsPaperModel.getInstance().insertAll(newspaperEntities, namedRequest);
    }


    /**
     * Builds one entity per search headline: the headline's newspaper is given a list holding just
     * one HeadLinesEntity copied from the headline's fields, and that newspaper is added to the
     * result; an empty input gives an empty list.
     */
    private ArrayList<NewspaperEntity> parseSearchHeadline(List<SearchHeadlines> headlines) {
        ArrayList<NewspaperEntity> newspaperEntities = new ArrayList<>();
        for (SearchHeadlines headline : headlines) {
            NewspaperEntity newspaperEntity = headline.getNewspaper();
            HeadLinesEntity headLinesEntity = new HeadLinesEntity();
            headLinesEntity.setGraphicParams(headline.getGraphicParams());
            headLinesEntity.setId(headline.getId());
            headLinesEntity.setShortText(headline.getShortText());
            headLinesEntity.setSource(headline.getSource());
            headLinesEntity.setText(headline.getText());
            List<HeadLinesEntity> headLinesEntities = new ArrayList<>();
            headLinesEntities.add(headLinesEntity);
            newspaperEntity.setHeadLines(headLinesEntities);
            newspaperEntities.add(newspaperEntity);
        }
        return newspaperEntities;
    }


    /**
     * Each getter returns the live list the query methods append to, or null before the first
     * query of that kind or after clearCache.
     */
    public List<NewsEntity> getCachedNews(){ return this.news; }

    public List<NewspaperEntity> getCachedHeadLines(){ return this.headlines; }

    public List<NewspaperEntity> getCachedNewspaper(){ return this.newspaper; }

    public Single<List<NewspaperEntity>> getNewspaperFromDB(String namedRequest){
        return NewsPaperModel.getInstance().getAllByNamedRequest(namedRequest);
    }

    public synchronized void clearCache(){
        news = null;
        headlines = null;
        newspaper = null;
    }

}
