package app.catalog.details;

import app.catalog.Country;

import java.util.List;

/** Ratings and origin of a title. */
public interface ContentDetails {
    String getTvRating();

    String getYear();

    List<Country> getOriginCountry();

    String getMpaaRating();
}
