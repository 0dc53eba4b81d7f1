package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Seed data of BackendServer, the stand-in for the app's backend (which can't be had): every
 * reference list in one place. A string starting with "@/" is a URL on the stand-in itself.
 */
final class Seed {
    private static final Gson G = new Gson();

    static final int LATEST_VERSION = 88, MIN_VERSION = 80, JOB_MODULE = 1, COURSES_MODULE = 1;
    /** The enterprise id the app sends (Utilities.getHelloEnglishEnterpriseId), also handed out by fetch_hello_english_keys. */
    static final String HE_ENTERPRISE = "YOUR_HELLO_ENGLISH_ENTERPRISE_ID", HE_SECRET = "he-secret-7f3a";
    static final String PRIVACY = "We store your profile only to match you with employers. You can delete your account at any time from Settings.";
    static final String TERMS = "By using the app you agree to give true information in your CV and to attend the interviews you accept.";
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    static final JsonArray LANGUAGES = rows("id,language", 1, "English", 2, "\u0939\u093f\u0902\u0926\u0940", 3, "\u0639\u0631\u0628\u0649", 4, "\u0627\u0631\u062f\u0648", 5, "\u0928\u0947\u092a\u093e\u0932\u0940");

    static final JsonArray COUNTRIES = rows("country_id,name,flag,iso_code,currency_code,dial_code",
            1, "India", "@/static/flags/in.png", "IN", "INR", "+91",
            2, "Nepal", "@/static/flags/np.png", "NP", "NPR", "+977",
            3, "United Arab Emirates", "@/static/flags/ae.png", "AE", "AED", "+971",
            4, "Saudi Arabia", "@/static/flags/sa.png", "SA", "SAR", "+966",
            5, "Qatar", "@/static/flags/qa.png", "QA", "QAR", "+974",
            6, "Philippines", "@/static/flags/ph.png", "PH", "PHP", "+63",
            7, "United States", "@/static/flags/us.png", "US", "USD", "+1",
            8, "United Kingdom", "@/static/flags/gb.png", "GB", "GBP", "+44");

    static final JsonArray CURRENCIES = rows("id,currencyCode,currencyName,currencySymbol,exchangeRate",
            1, "USD", "US Dollar", "$", 1.0,
            2, "INR", "Indian Rupee", "\u20B9", 83.2,
            3, "NPR", "Nepalese Rupee", "Rs", 133.1,
            4, "AED", "UAE Dirham", "AED", 3.67,
            5, "SAR", "Saudi Riyal", "SAR", 3.75,
            6, "QAR", "Qatari Riyal", "QAR", 3.64,
            7, "PHP", "Philippine Peso", "\u20B1", 56.5,
            8, "GBP", "Pound Sterling", "\u00A3", 0.79);

    static final JsonArray TIMEZONES = rows("id,name,country_id,timezone_code,offset",
            1, "Asia/Kolkata", 1, "IST", "+05:30", 2, "Asia/Kathmandu", 2, "NPT", "+05:45",
            3, "Asia/Dubai", 3, "GST", "+04:00", 4, "Asia/Riyadh", 4, "AST", "+03:00",
            5, "Asia/Qatar", 5, "AST", "+03:00", 6, "Asia/Manila", 6, "PHT", "+08:00",
            7, "America/New_York", 7, "EST", "-05:00", 8, "Europe/London", 8, "GMT", "+00:00");

    static final JsonArray GENDERS = rows("gender_id,gender_name", 1, "Male", 2, "Female", 3, "Other");

    /** The row's index is its id. Id 0 is no work history (the work screens hide their form for it); the others
     *  give their lower bound in years as the work screens read it, digits only ("0-1 year" 0, "10+ years" 10). */
    static final JsonArray EXPERIENCES = rows("user_experience_id,experience", 0, "No work experience", 1, "0-1 year", 2, "1 year",
            3, "2 years", 4, "3 years", 5, "4 years", 6, "5 years", 7, "6 years", 8, "7 years", 9, "8 years", 10, "9 years", 11, "10+ years");

    static final JsonArray INDUSTRIES = rows("industry_id,industry_name",
            1, "Hospitality", 2, "Construction", 3, "Healthcare", 4, "Retail", 5, "Logistics");

    static final JsonArray JOB_ROLES = rows("role_id,role_name,industry_id",
            1, "Waiter", 1, 2, "Chef", 1, 3, "Electrician", 2, 4, "Mason", 2, 5, "Nurse", 3,
            6, "Caregiver", 3, 7, "Sales Associate", 4, 8, "Cashier", 4, 9, "Driver", 5, 10, "Warehouse Associate", 5);

    /** A preferred location is a country: its id is the country_id; the first row, id 0, stands for any location (the list's "all" row). */
    static final JsonArray PREFERRED_LOCATIONS = rows("preferred_location_id,preferred_location_name,preferred_location_icon",
            0, "Any location", "@/static/flags/any.png", 3, "United Arab Emirates", "@/static/flags/ae.png", 4, "Saudi Arabia", "@/static/flags/sa.png",
            5, "Qatar", "@/static/flags/qa.png", 8, "United Kingdom", "@/static/flags/gb.png", 1, "India", "@/static/flags/in.png");

    /** institute_type 1 = school, 2 = college. */
    static final JsonArray COURSES = rows("course_id,course_name,institute_type",
            1, "Secondary School (10th)", 1, 2, "Higher Secondary (12th)", 1, 3, "Diploma", 2,
            4, "Bachelor's Degree", 2, 5, "Master's Degree", 2);

    static final JsonArray COURSE_MAJORS = rows("course_id,course_major_name",
            1, "Science", 2, "Commerce", 3, "Arts", 4, "Engineering", 5, "Nursing", 6, "Hotel Management");

    /** answer_id is also the answer's value on the 1..5 agreement scale. */
    static final JsonArray ANSWER_TYPES = rows("answer_id,answer_name,icon",
            1, "Strongly disagree", "@/static/img/answer1.png", 2, "Disagree", "@/static/img/answer2.png",
            3, "Neutral", "@/static/img/answer3.png", 4, "Agree", "@/static/img/answer4.png",
            5, "Strongly agree", "@/static/img/answer5.png");

    /** IPIP items, 8 per trait; keyed -1 means the answer is reversed before scoring. */
    static final JsonArray QUESTIONS = rows("question_id,question,trait,keyed",
            1, "I have a vivid imagination.", "openness", 1,
            2, "I am not interested in abstract ideas.", "openness", -1,
            3, "I am always prepared.", "conscientiousness", 1,
            4, "I leave my belongings around.", "conscientiousness", -1,
            5, "I feel comfortable around people.", "extraversion", 1,
            6, "I keep in the background.", "extraversion", -1,
            7, "I am interested in people.", "agreeablness", 1,
            8, "I insult people.", "agreeablness", -1,
            9, "I get stressed out easily.", "neuroticism", 1,
            10, "I am relaxed most of the time.", "neuroticism", -1,
            11, "I have a rich vocabulary.", "openness", 1,
            12, "I have difficulty understanding abstract ideas.", "openness", -1,
            13, "I pay attention to details.", "conscientiousness", 1,
            14, "I make a mess of things.", "conscientiousness", -1,
            15, "I am the life of the party.", "extraversion", 1,
            16, "I don't talk a lot.", "extraversion", -1,
            17, "I sympathize with others' feelings.", "agreeablness", 1,
            18, "I feel little concern for others.", "agreeablness", -1,
            19, "I worry about things.", "neuroticism", 1,
            20, "I seldom feel blue.", "neuroticism", -1,
            21, "I have excellent ideas.", "openness", 1,
            22, "I do not have a good imagination.", "openness", -1,
            23, "I get chores done right away.", "conscientiousness", 1,
            24, "I often forget to put things back in their proper place.", "conscientiousness", -1,
            25, "I start conversations.", "extraversion", 1,
            26, "I have little to say.", "extraversion", -1,
            27, "I have a soft heart.", "agreeablness", 1,
            28, "I am not interested in other people's problems.", "agreeablness", -1,
            29, "I get upset easily.", "neuroticism", 1,
            30, "I am not easily bothered by things.", "neuroticism", -1,
            31, "I am full of ideas.", "openness", 1,
            32, "I avoid philosophical discussions.", "openness", -1,
            33, "I like order.", "conscientiousness", 1,
            34, "I shirk my duties.", "conscientiousness", -1,
            35, "I talk to a lot of different people at parties.", "extraversion", 1,
            36, "I am quiet around strangers.", "extraversion", -1,
            37, "I take time out for others.", "agreeablness", 1,
            38, "I am not really interested in others.", "agreeablness", -1,
            39, "I have frequent mood swings.", "neuroticism", 1,
            40, "I rarely get irritated.", "neuroticism", -1);

    /** Each trait followed by its facets (the facets get the trait's score). */
    static final String[][] TRAITS = {
            {"openness", "imagination", "artistic_interests", "emotionality", "adventurousness", "intellect", "liberalism"},
            {"conscientiousness", "self_efficacy", "orderliness", "dutifulness", "achievement_striving", "self_discipline", "cautiousness"},
            {"extraversion", "friendliness", "gregariousness", "assertiveness", "activity_level", "excitement_seeking", "cheerfulness"},
            {"agreeablness", "trust", "morality", "altruism", "cooperation", "modesty", "sympathy"},
            {"neuroticism", "anxiety", "anger", "depression", "self_consciousness", "immoderation", "vulnerability"}};

    static final JsonArray PLANS = rows("package_id,package_name,amount,currency,validity,package_google_console_id,free_subscriptions,features",
            1, "Monthly", 4.99f, "USD", "30 days", "syvitra_monthly", 0, List.of("Apply to unlimited jobs", "See employer details"),
            2, "Quarterly", 11.99f, "USD", "90 days", "syvitra_quarterly", 0, List.of("Apply to unlimited jobs", "See employer details", "English courses"),
            3, "Yearly", 39.99f, "USD", "365 days", "syvitra_yearly", 0, List.of("Apply to unlimited jobs", "See employer details", "English courses", "Priority support"));

    static final JsonObject WORK_DEFAULTS = rows("company_name,description,id,is_current,job_id,job_title,year_from,year_to,job_title_other_text,"
            + "industry_other_text,industry_id,country_id,city,industry_name,country_name,tasks,job_title_name,job_title_from_list,edit_job_title,edit_description",
            "", "", 0, 0, 0, "", "", "", "", "", null, null, null, "", "", "", "", 0, "", "").get(0).getAsJsonObject();

    static final JsonObject EDU_DEFAULTS = rows("course_id,course_name,description,id,institute_name,institute_type,is_current,year_from,year_to,course_major_id,"
            + "course_major_name,country_id,country_name,city,course_other_text,course_major_other_text,major_course_name,major_cousre_name_from_list",
            null, "", "", 0, "", 0, 0, "", "", null, null, null, null, "", "", "", "", 0).get(0).getAsJsonObject();

    /** 12 courses: the first 3 are free (package_id 0), the rest need a subscription. */
    static final JsonArray HE_COURSES = new JsonArray();
    static {
        String[] titles = {"Spoken English Basics", "Workplace English", "Interview English", "Hospitality English", "English for Drivers",
                "Healthcare English", "Grammar Essentials", "Everyday Conversations", "Business Emails", "Customer Service English",
                "Pronunciation Practice", "Vocabulary Builder"};
        for (int i = 1; i <= titles.length; i++) {
            String id = "he-course-" + i, link = "https://helloenglish.com/course/" + id;
            HE_COURSES.add(rows("courseId,id,title,description,image,courseHours,courseUnits,units,appDeepLink,appDeeplink,instructorName,package_id",
                    id, id, titles[i - 1], titles[i - 1] + " in short daily lessons.", "@/static/img/course" + i + ".png",
                    4 + i, 10 + i, 10 + i, link, link, "Hello English", i <= 3 ? 0 : 1).get(0));
        }
    }

    /** 25 jobs (salaries in USD): job 24 is closed (jobStatus 1), job 25 expired (2). */
    static final JsonArray JOBS = new JsonArray();
    static {
        String[] brands = {"Desert Rose Hotels", "Gulf BuildCo", "CarePlus Clinics", "CityMart", "SwiftMove Logistics"};
        String[] cities = {"Mumbai", "Kathmandu", "Dubai", "Riyadh", "Doha", "Manila", "Houston", "London"};
        int[] countries = {3, 4, 5, 8, 3, 4, 5, 1};
        for (int n = 1; n <= 25; n++) {
            JsonObject role = JOB_ROLES.get((n - 1) % 10).getAsJsonObject();
            int ind = role.get("industry_id").getAsInt(), c = countries[n % countries.length], exp = 1 + n % 4;
            boolean fixed = n % 3 == 0;
            double min = 400 + 25 * n, max = min + 300;
            String brand = brands[ind - 1], title = role.get("role_name").getAsString(), city = cities[c - 1];
            JOBS.add(rows("job_id,job_title,job_title_text,job_role_name,brand_name,employer_name,employer_profile_picture,cover_image,website_link,"
                    + "facebook_link,linkedin_link,industry,industry_name,country,country_name,city,company_city,company_state,street_address,"
                    + "address_lat,address_long,created_at,experience,work_experience_id,salary_type,fixed_salary,min_salary,max_salary,salary_offered,"
                    + "currency,no_of_positions,contract_type,course_name,education_level_id,english_proficiency_level,level,job_description,gender,"
                    + "age,job_benefits,desired_skills,nationality,is_confidential,jobStatus,video_cv_required",
                    n, role.get("role_id").getAsInt(), title, title, brand, brand + " HR", "@/static/img/employer" + ind + ".png",
                    "@/static/img/cover" + ind + ".png", "https://jobsapp.example/" + brand.replace(' ', '-').toLowerCase(),
                    null, null, ind, INDUSTRIES.get(ind - 1).getAsJsonObject().get("industry_name").getAsString(),
                    c, COUNTRIES.get(c - 1).getAsJsonObject().get("name").getAsString(), city, city, "", n + " Main Street",
                    "25.2", "55.3", BackendServer.iso(System.currentTimeMillis() - n * 86_400_000L),
                    EXPERIENCES.get(exp).getAsJsonObject().get("experience").getAsString(), exp,
                    fixed ? 1 : 2, fixed ? max : 0.0, fixed ? 0.0 : min, fixed ? 0.0 : max, max, "USD", 1 + n % 5, 1 + n % 2,
                    COURSES.get(n % 3).getAsJsonObject().get("course_name").getAsString(), 1 + n % 3, "B1", "Intermediate",
                    title + " needed for our " + city + " team. Accommodation and transport are provided.",
                    n % 4 == 0 ? "Female" : "Any", List.of(Map.of("age_id", "21-45")),
                    List.of(Map.of("benefit_id", 1, "text", "Free accommodation"), Map.of("benefit_id", 2, "text", "Visa sponsorship")),
                    List.of(Map.of("skill_id", 1, "text", "Teamwork"), Map.of("skill_id", 2, "text", "Basic English")),
                    List.of(Map.of("nationality", 1, "nationality_name", "India"), Map.of("nationality", 2, "nationality_name", "Nepal")),
                    n % 7 == 0 ? 1 : 0, n == 24 ? 1 : n == 25 ? 2 : 0, n % 5 == 0 ? 1 : 0).get(0));
        }
    }

    static JsonArray rows(String keys, Object... v) {
        String[] k = keys.split(",");
        JsonArray a = new JsonArray();
        for (int i = 0; i < v.length; i += k.length) {
            JsonObject o = new JsonObject();
            for (int j = 0; j < k.length; j++) o.add(k[j], G.toJsonTree(v[i + j]));
            a.add(o);
        }
        return a;
    }

    private Seed() {}
}
