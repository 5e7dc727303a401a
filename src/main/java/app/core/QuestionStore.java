/*
 * Keeps a learner's wrong-answer list, favourites list, unlocked free tip question ids and
 * learning settings as JSON strings in KeyValueStore, and turns option bit masks into index or
 * letter text. Every list change reads the whole list, edits it in memory and writes the whole
 * list back. The wrong-answer and favourite lists are per vehicle type: errorKey and collectKey
 * append the stored car_type, so changing that value switches the lists every reader and writer
 * sees. Added questions go to the front after any earlier entry with the same id is removed, so
 * these lists run newest first with one entry per question.
 */
package app.core;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.belnolio.moto.model.bo.LearnSetting;
import com.belnolio.moto.model.vo.QuestionVO.Question;

import java.util.ArrayList;
import java.util.List;

import common.JsonUtils;
import storage.KeyValueStore;

/**
 * 题目本地存储管理工具类
 * 支持错题、收藏题目、免费秘籍题目及学习设置的本地存储
 */
public class QuestionStore {

    // -------------------------- 数据格式解析工具 --------------------------

    /**
     * 将选项位值（0x10/0x20/0x40/0x80）转换为逗号分隔的选项索引（如"0,2"）
     * 含有其他位时返回空串
     *
     * @param bitValue 选项位值
     * @return 逗号分隔的选项索引
     */
    public static String formatOptionNumbers(int bitValue) {
        // Bits 0x10, 0x20, 0x40 and 0x80 map to options 0 to 3 in ascending order. Each matched
        // bit is subtracted so that any remainder shows an unknown bit.
        List<String> indexes = new ArrayList<>();
        // 检查每个选项对应的bit位
        if ((bitValue & 0x10) != 0) {
            indexes.add("0");
            bitValue -= 0x10;
        }
        if ((bitValue & 0x20) != 0) {
            indexes.add("1");
            bitValue -= 0x20;
        }
        if ((bitValue & 0x40) != 0) {
            indexes.add("2");
            bitValue -= 0x40;
        }
        if ((bitValue & 0x80) != 0) {
            indexes.add("3");
            bitValue -= 0x80;
        }

        // Example: 0x50 gives "0,2", while 0x51 leaves 1 and gives "". A value of 0 joins an empty
        // list to "".
        if (bitValue == 0) {
            return String.join(",", indexes);
        }
        return "";
    }

    /**
     * 将选项位值转换为选项字母格式（A-D）
     * 含有其他位时返回空串
     *
     * @param bitValue 选项位值
     * @return 格式化的选项字母（如"AC"）
     */
    public static String formatOptionLetters(int bitValue) {
        // Uses the same bit checks as formatOptionNumbers but outputs letters with no separator.
        // For example, 0x30 gives "AB" and 0xF0 gives "ABCD".
        List<String> formatted = new ArrayList<>();
        // 检查每个选项对应的bit位
        if ((bitValue & 0x10) != 0) {
            formatted.add("A");
            bitValue -= 0x10;
        }
        if ((bitValue & 0x20) != 0) {
            formatted.add("B");
            bitValue -= 0x20;
        }
        if ((bitValue & 0x40) != 0) {
            formatted.add("C");
            bitValue -= 0x40;
        }
        if ((bitValue & 0x80) != 0) {
            formatted.add("D");
            bitValue -= 0x80;
        }
        if (bitValue == 0) {
            return String.join("", formatted);
        }
        return "";
    }

    // -------------------------- 错题管理 --------------------------

    /**
     * 添加单个错题
     */
    public static void addErrorQuestion(Question question) {
        if (question == null) return;
        List<Question> errorList = JsonUtils.parseJson(KeyValueStore.getInstance().getString(errorKey(), ""), new TypeToken<List<Question>>() {
        }.getType());
        // A null parse result, for example when nothing is stored yet, starts a new list.
        if (errorList == null) errorList = new ArrayList<>();
        // Any earlier entry with the same id is removed first, so the question appears only once.
        errorList.removeIf(item -> isSameErrorQuestion(question, item));
        // This clears the selected flag on the caller's own question object before it is stored.
        question.setSelected(false);
        // Inserting at index 0 keeps the most recent wrong answer first.
        errorList.add(0, question);
        KeyValueStore.getInstance().putString(errorKey(), JsonUtils.toJson(errorList));
    }

    /**
     * 判断是否是相同错题
     *
     * @param question1  目标错题
     * @param question2  待判断错题
     * @return true-相同，false-不同
     */
    public static boolean isSameErrorQuestion(Question question1, Question question2) {
        return question2.getQuestionId() == question1.getQuestionId();
    }

    /**
     * 添加单个收藏题目
     */
    public static void addCollectQuestion(Question question) {
        if (question == null) return;
        List<Question> collectList = JsonUtils.parseJson(KeyValueStore.getInstance().getString(collectKey(), ""), new TypeToken<List<Question>>() {
        }.getType());
        if (collectList == null) collectList = new ArrayList<>();
        collectList.removeIf(item -> isSameCollectQuestion(question, item));
        question.setSelected(false);
        // Sets the collected flag on the stored entry, so anything reading this list sees each
        // question as collected.
        question.setUserCollectFlag(true);
        collectList.add(0, question);
        KeyValueStore.getInstance().putString(collectKey(), JsonUtils.toJson(collectList));
    }

    /**
     * 判断是否是相同收藏题
     *
     * @param question1  目标题目
     * @param question2  待判断题目
     * @return true-相同，false-不同
     */
    public static boolean isSameCollectQuestion(Question question1, Question question2) {
        return question2.getQuestionId() == question1.getQuestionId();
    }

    /**
     * 免费秘籍题目QID
     *
     * @param qid 秘籍题目QID
     */
    public static void addFreeKnackQid(Long qid) {
        // This id list sits under one key for all vehicle types, unlike the wrong-answer and
        // favourite lists. New ids are appended at the end.
        List<Long> qids = JsonUtils.parseJson(KeyValueStore.getInstance().getString("free_knack_qid", ""), new TypeToken<List<Long>>() {
        }.getType());
        if (qids == null) qids = new ArrayList<>();
        // Duplicates are ignored, and the store is written only when an id is actually added.
        if (!qids.contains(qid)) {
            qids.add(qid);
            KeyValueStore.getInstance().putString("free_knack_qid", JsonUtils.toJson(qids));
        }
    }

    /**
     * 判断是不是免费秘籍
     *
     * @param qid  题目QID
     * @return true免费，false不免费
     */
    public static boolean isFreeKnack(Long qid) {
        // A null id is rejected before the store is read.
        if (qid == null) return false;
        List<Long> qids = JsonUtils.parseJson(KeyValueStore.getInstance().getString("free_knack_qid", ""), new TypeToken<List<Long>>() {
        }.getType());
        if (CollectionUtils.isEmpty(qids)) return false;
        return qids.contains(qid);
    }

    /**
     * 根据题目ID判断是否是同一题目
     */
    public static boolean isErrorQuestionWithId(Long key, Question question) {
        return question.getQuestionId() == key;
    }

    /**
     * 根据题目ID判断是否是同一题目
     */
    public static boolean isCollectQuestionWithId(Long key, Question question) {
        return question.getQuestionId() == key;
    }

    /**
     * 移除指定错题
     *
     * @param questionId 题目主键ID
     */
    public static void removeErrorQuestion(Long questionId) {
        List<Question> errorList = JsonUtils.parseJson(KeyValueStore.getInstance().getString(errorKey(), ""), new TypeToken<List<Question>>() {
        }.getType());
        // If nothing is stored or the list is empty, the method returns without writing anything.
        if (CollectionUtils.isEmpty(errorList)) return;
        // Removes every entry whose id matches, then writes back the shortened list.
        errorList.removeIf(question -> isErrorQuestionWithId(questionId, question));
        KeyValueStore.getInstance().putString(errorKey(), JsonUtils.toJson(errorList));
    }

    /**
     * 根据题目ID删除收藏题目
     *
     * @param questionId 题目主键ID
     */
    public static void removeCollectQuestion(Long questionId) {
        List<Question> collectList = JsonUtils.parseJson(KeyValueStore.getInstance().getString(collectKey(), ""), new TypeToken<List<Question>>() {
        }.getType());
        if (CollectionUtils.isEmpty(collectList)) return;
        collectList.removeIf(question -> isCollectQuestionWithId(questionId, question));
        KeyValueStore.getInstance().putString(collectKey(), JsonUtils.toJson(collectList));
    }

    /**
     * 清空所有错题
     */
    public static void clearErrorQuestions() {
        // Writes an empty JSON list rather than deleting the key. The getters treat this the same
        // as a missing key.
        KeyValueStore.getInstance().putString(errorKey(), JsonUtils.toJson(new ArrayList<>()));
    }

    /**
     * 清空所有收藏题目
     */
    public static void clearCollectQuestions() {
        KeyValueStore.getInstance().putString(collectKey(), JsonUtils.toJson(new ArrayList<>()));
    }

    /**
     * 获取所有错题
     */
    public static List<Question> getErrorQuestions() {
        List<Question> list = JsonUtils.parseJson(KeyValueStore.getInstance().getString(errorKey(), ""), new TypeToken<List<Question>>() {
        }.getType());
        // Never returns null. Missing or empty data gives a new empty list.
        return CollectionUtils.isEmpty(list) ? new ArrayList<>() : list;
    }

    /**
     * 获取所有收藏题目
     */
    public static List<Question> getCollectQuestions() {
        List<Question> list = JsonUtils.parseJson(KeyValueStore.getInstance().getString(collectKey(), ""), new TypeToken<List<Question>>() {
        }.getType());
        return CollectionUtils.isEmpty(list) ? new ArrayList<>() : list;
    }

    /**
     * 获取错题数量
     */
    public static int getErrorCount() {
        // Parses the whole stored list only to take its size. Missing data counts as 0.
        List<Question> list = JsonUtils.parseJson(KeyValueStore.getInstance().getString(errorKey(), ""), new TypeToken<List<Question>>() {
        }.getType());
        return CollectionUtils.isEmpty(list) ? 0 : list.size();
    }

    /**
     * 获取收藏题目数量
     */
    public static int getCollectCount() {
        List<Question> list = JsonUtils.parseJson(KeyValueStore.getInstance().getString(collectKey(), ""), new TypeToken<List<Question>>() {
        }.getType());
        return CollectionUtils.isEmpty(list) ? 0 : list.size();
    }

    /**
     * 获取用户设置
     *
     * @return 用户设置
     */
    public static LearnSetting getLearnSetting() {
        String setting = KeyValueStore.getInstance().getString("learn_setting", "");
        // Falls back to a LearnSetting built by its no-arg constructor when nothing is stored or
        // parsing yields null.
        if (StringUtils.isEmpty(setting)) return new LearnSetting();
        LearnSetting bySetting = JsonUtils.fromJson(setting, LearnSetting.class);
        return bySetting == null ? new LearnSetting() : bySetting;
    }

    /**
     * 获取秘籍剩余题目数
     *
     * @return 剩余题目数
     */
    public static int getFreeKnackRemaining() {
        // The free allowance defaults to 5 when "knack_free_count" is unset.
        int knackFreeCount = KeyValueStore.getInstance().getInt("knack_free_count", 5);
        List<Long> freeQids = JsonUtils.parseJson(KeyValueStore.getInstance().getString("free_knack_qid", ""), new TypeToken<List<Long>>() {
        }.getType());
        // Remaining equals the allowance minus the number of unlocked ids. For example, an
        // allowance of 5 with 2 unlocked ids gives 3.
        return CollectionUtils.isEmpty(freeQids) ? knackFreeCount : knackFreeCount - freeQids.size();
    }

    public static String collectKey() {
        // car_type defaults to 1, so an unset type gives the key "collect_question1" and type 2
        // gives "collect_question2".
        int carType = KeyValueStore.getInstance().getInt("car_type", 1);
        return "collect_question" + carType;
    }

    public static String errorKey() {
        // Follows the same rule as collectKey. The default type 1 gives "error_question1".
        int carType = KeyValueStore.getInstance().getInt("car_type", 1);
        return "error_question" + carType;
    }


}
