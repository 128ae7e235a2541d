/*
 * Holds a static table of twelve constellation entries with ids 1 to 12, plus two lookups that map
 * the same ids to a lowercase name and an icon resource. The static initializer fills the table
 * before `helper` is created, so the table is ready as soon as the class is first used. `load`
 * hands the actual loading to `LoadConstellationsBlock`, run as a coroutine on the scope obtained
 * for the given activity.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import weather.forecast.alerts.widget.R;

public abstract class ConstellationUtils
{

    public static final ArrayList constellations = new ArrayList();
    public static final ConstellationHelper helper;

    /**
     * Any id outside 1 to 12, including 0 and negative values, falls to the default branch, so
     * unknown ids read as "aries" instead of failing.
     */
    public static String getName(int i)
    {
        switch (i)
        {
        default:
            return "aries";
        case 1:
            return "aries";
        case 2:
            return "taurus";
        case 3:
            return "gemini";
        case 4:
            return "cancer";
        case 5:
            return "leo";
        case 6:
            return "virgo";
        case 7:
            return "libra";
        case 8:
            return "scorpio";
        case 9:
            return "sagittarius";
        case 10:
            return "capricorn";
        case 11:
            return "aquarius";
        case 12:
            return "pisces";
        }
    }

    /**
     * Returns as soon as the coroutine is launched; the work in `LoadConstellationsBlock` finishes
     * later on that scope, so callers cannot rely on its results right after this call.
     */
    public static void load(AppCompatActivity appCompatActivity)
    {
        FormatUtilsKt.launchCoroutineWithContext(LifecycleScopes.getLifecycleScope(appCompatActivity), null, new LoadConstellationsBlock(appCompatActivity, null), 3);
    }

    /**
     * Mirrors `getName`: the same ids pick matching drawables, and anything outside 1 to 12 falls
     * back to the aries icon. These are different drawables from the `ic_con_*` icons stored in
     * the table.
     */
    public static int getIconRes(int i)
    {
        switch (i)
        {
        default:
            return R.drawable.ic_base_constellation_1_aries;

        case 1:
            return R.drawable.ic_base_constellation_1_aries;

        case 2:
            return R.drawable.ic_base_constellation_2_taurus;

        case 3:
            return R.drawable.ic_base_constellation_3_gemini;

        case 4:
            return R.drawable.ic_base_constellation_4_cancer;

        case 5:
            return R.drawable.ic_base_constellation_5_leo;

        case 6:
            return R.drawable.ic_base_constellation_6_virgo;

        case 7:
            return R.drawable.ic_base_constellation_7_libra;

        case 8:
            return R.drawable.ic_base_constellation_8_scorpio;

        case 9:
            return R.drawable.ic_base_constellation_9_sagittarius;

        case 10:
            return R.drawable.ic_base_constellation_10_capricorn;

        case 11:
            return R.drawable.ic_base_constellation_11_aquarius;

        case 12:
            return R.drawable.ic_base_constellation_12_pisces;
        }
    }

    /**
     * Order matters here: the table is filled first, so anything `ConstellationHelper` builds from
     * it at construction sees all twelve entries.
     */
    static
    {
        initConstellations();
        helper = new ConstellationHelper();
    }

    /**
     * This method can be called again, because it returns early whenever the list is non-empty.
     * After the static initializer has run, later calls add nothing. There is no locking, so the
     * guard alone does not stop two threads from both seeing an empty list.
     */
    public static void initConstellations()
    {
        ArrayList arraylist = constellations;
        if(!arraylist.isEmpty())
        {
            return;
        } else
        {
            // The entries are added in id order, so list index = id - 1. That matches the ids used
            // by `getName` and `getIconRes`. The last four ints follow a month, day, month, day
            // pattern; here that is 3, 21 to 4, 19.
            arraylist.add(new ConstellationInfo(1, R.string.constellation_type_aries, R.drawable.ic_con_aries, R.string.constellation_type_aries_personality, R.string.constellation_type_aries_work_tip, R.string.constellation_type_aries_warn, 3, 21, 4, 19));
            arraylist.add(new ConstellationInfo(2, R.string.constellation_type_taurus, R.drawable.ic_con_taurus, R.string.constellation_type_taurus_personality, R.string.constellation_type_taurus_work_tip, R.string.constellation_type_taurus_warn, 4, 20, 5, 20));
            arraylist.add(new ConstellationInfo(3, R.string.constellation_type_gemini, R.drawable.ic_con_gemini, R.string.constellation_type_gemini_personality, R.string.constellation_type_gemini_work_tip, R.string.constellation_type_gemini_warn, 5, 21, 6, 21));
            arraylist.add(new ConstellationInfo(4, R.string.constellation_type_cancer, R.drawable.ic_con_cancer, R.string.constellation_type_cancer_personality, R.string.constellation_type_cancer_work_tip, R.string.constellation_type_cancer_warn, 6, 22, 7, 22));
            arraylist.add(new ConstellationInfo(5, R.string.constellation_type_leo, R.drawable.ic_con_leo, R.string.constellation_type_leo_personality, R.string.constellation_type_leo_work_tip, R.string.constellation_type_leo_warn, 7, 23, 8, 22));
            arraylist.add(new ConstellationInfo(6, R.string.constellation_type_virgo, R.drawable.ic_con_virgo, R.string.constellation_type_virgo_personality, R.string.constellation_type_virgo_work_tip, R.string.constellation_type_virgo_warn, 8, 23, 9, 22));
            arraylist.add(new ConstellationInfo(7, R.string.constellation_type_libra, R.drawable.ic_con_libra, R.string.constellation_type_libra_personality, R.string.constellation_type_libra_work_tip, R.string.constellation_type_libra_warn, 9, 23, 10, 23));
            arraylist.add(new ConstellationInfo(8, R.string.constellation_type_scorpio, R.drawable.ic_con_scorprio, R.string.constellation_type_scorpio_personality, R.string.constellation_type_scorpio_work_tip, R.string.constellation_type_scorpio_warn, 10, 24, 11, 22));
            arraylist.add(new ConstellationInfo(9, R.string.constellation_type_sagittarius, R.drawable.ic_con_sagittarius, R.string.constellation_type_sagittarius_personality, R.string.constellation_type_sagittarius_work_tip, R.string.constellation_type_sagittarius_warn, 11, 23, 12, 21));
            // This is the only entry whose second month (1) is lower than its first (12), so any
            // range check built on these pairs must handle a span that crosses the end of the
            // year.
            arraylist.add(new ConstellationInfo(10, R.string.constellation_type_capricorn, R.drawable.ic_con_capricorn, R.string.constellation_type_capricorn_personality, R.string.constellation_type_capricorn_work_tip, R.string.constellation_type_capricorn_warn, 12, 22, 1, 19));
            arraylist.add(new ConstellationInfo(11, R.string.constellation_type_aquarius, R.drawable.ic_con_aquarius, R.string.constellation_type_aquarius_personality, R.string.constellation_type_aquarius_work_tip, R.string.constellation_type_aquarius_warn, 1, 20, 2, 18));
            arraylist.add(new ConstellationInfo(12, R.string.constellation_type_pisces, R.drawable.ic_con_pisces, R.string.constellation_type_pisces_personality, R.string.constellation_type_pisces_work_tip, R.string.constellation_type_pisces_warn, 2, 19, 3, 20));
            return;
        }
    }
}
