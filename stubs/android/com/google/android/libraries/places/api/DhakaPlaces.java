/*
 * Part of the Google Places stand-in (not a class of the real SDK): the places the stand-in search server knows, named
 * places in Dhaka with approximate coordinates.
 */
package com.google.android.libraries.places.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds a fixed table of 24 Dhaka places in place of the live Places service. byId scans the table
 * in order and gives null for an unknown id. Each address is built as the name, then the area,
 * then the city and country.
 */
final class DhakaPlaces {
    static final class Entry {
        final String id;
        final String name;
        final String area;
        final double lat;
        final double lng;

        Entry(String id, String name, String area, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.area = area;
            this.lat = lat;
            this.lng = lng;
        }

        String address() {
            return name + ", " + secondaryAddress();
        }

        /** The address without the name. */
        String secondaryAddress() {
            return area + ", Dhaka, Bangladesh";
        }
    }

    static final List<Entry> ALL = Collections.unmodifiableList(Arrays.asList(
            new Entry("dhaka-shahbagh", "Shahbagh Intersection", "Shahbagh", 23.7383, 90.3959),
            new Entry("dhaka-tsc", "TSC, University of Dhaka", "Shahbagh", 23.7326, 90.3967),
            new Entry("dhaka-farmgate", "Farmgate", "Tejgaon", 23.7577, 90.3899),
            new Entry("dhaka-karwan-bazar", "Karwan Bazar", "Tejgaon", 23.7508, 90.3930),
            new Entry("dhaka-bashundhara-city", "Bashundhara City Shopping Complex", "Panthapath", 23.7510, 90.3907),
            new Entry("dhaka-dhanmondi-27", "Dhanmondi 27", "Dhanmondi", 23.7562, 90.3747),
            new Entry("dhaka-sangsad", "Jatiya Sangsad Bhaban", "Sher-e-Bangla Nagar", 23.7625, 90.3785),
            new Entry("dhaka-mohammadpur", "Mohammadpur Bus Stand", "Mohammadpur", 23.7579, 90.3609),
            new Entry("dhaka-shyamoli", "Shyamoli Square", "Shyamoli", 23.7745, 90.3654),
            new Entry("dhaka-mirpur-10", "Mirpur 10 Circle", "Mirpur", 23.8069, 90.3687),
            new Entry("dhaka-mohakhali", "Mohakhali Bus Terminal", "Mohakhali", 23.7781, 90.4004),
            new Entry("dhaka-gulshan-1", "Gulshan 1 Circle", "Gulshan", 23.7808, 90.4166),
            new Entry("dhaka-gulshan-2", "Gulshan 2 Circle", "Gulshan", 23.7947, 90.4144),
            new Entry("dhaka-banani-11", "Banani Road 11", "Banani", 23.7938, 90.4066),
            new Entry("dhaka-badda", "Badda Link Road", "Badda", 23.7806, 90.4257),
            new Entry("dhaka-jamuna", "Jamuna Future Park", "Kuril", 23.8136, 90.4244),
            new Entry("dhaka-airport", "Hazrat Shahjalal International Airport", "Kurmitola", 23.8434, 90.3978),
            new Entry("dhaka-uttara-7", "Uttara Sector 7", "Uttara", 23.8741, 90.3973),
            new Entry("dhaka-motijheel", "Shapla Chattar", "Motijheel", 23.7276, 90.4201),
            new Entry("dhaka-kamalapur", "Kamalapur Railway Station", "Motijheel", 23.7322, 90.4259),
            new Entry("dhaka-new-market", "New Market", "Azimpur", 23.7337, 90.3841),
            new Entry("dhaka-lalbagh", "Lalbagh Fort", "Lalbagh", 23.7190, 90.3882),
            new Entry("dhaka-sadarghat", "Sadarghat Launch Terminal", "Old Dhaka", 23.7059, 90.4088),
            new Entry("dhaka-jatrabari", "Jatrabari Intersection", "Jatrabari", 23.7104, 90.4349)
    ));

    private DhakaPlaces() {
    }

    static Entry byId(String id) {
        for (Entry entry : ALL) {
            if (entry.id.equals(id)) {
                return entry;
            }
        }
        return null;
    }
}
